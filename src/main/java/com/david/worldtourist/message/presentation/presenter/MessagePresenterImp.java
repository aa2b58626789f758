/*
 * Drives the review-writing screen: the first start loads the cached message into the view, and
 * sending validates the input, checks the network, stores the rating and the message, and closes
 * the screen once the message is stored. The loaded message is kept in a field and edited in place
 * on send.
 */
package com.david.worldtourist.message.presentation.presenter;

import com.david.worldtourist.R;
import com.david.worldtourist.common.domain.UseCaseHandler;
import com.david.worldtourist.message.domain.model.Message;
import com.david.worldtourist.message.domain.model.MessageActionFilter;
import com.david.worldtourist.message.domain.usecase.EditMessage;
import com.david.worldtourist.message.domain.usecase.GetMessage;
import com.david.worldtourist.message.presentation.boundary.MessagePresenter;
import com.david.worldtourist.message.presentation.boundary.MessageView;
import com.david.worldtourist.permissions.domain.usecase.IsNetworkAvailable;
import com.david.worldtourist.rating.domain.model.Rating;
import com.david.worldtourist.rating.domain.usecase.UpdateRating;

/**
 * The user writes the cached review and its rating, then the screen closes.
 */
public class MessagePresenterImp extends ReviewsPresenter<MessageView>
        implements MessagePresenter<MessageView> {

    private final GetMessage getMessage;
    private final EditMessage editMessage;
    private final UpdateRating updateRating;
    private final IsNetworkAvailable isNetworkAvailable;

    private Message message;

    public MessagePresenterImp(UseCaseHandler useCaseHandler,
                               GetMessage getMessage,
                               EditMessage editMessage,
                               UpdateRating updateRating,
                               IsNetworkAvailable isNetworkAvailable) {
        super(useCaseHandler);
        this.getMessage = getMessage;
        this.editMessage = editMessage;
        this.updateRating = updateRating;
        this.isNetworkAvailable = isNetworkAvailable;
    }

    @Override
    public void onStart() {
        // super.onStart must run first because it marks the presenter started; an answer arriving
        // before that would be discarded.
        super.onStart();
        if (message != null) {
            return;
        }
        // The send button stays disabled until the message is loaded, and stays so if loading
        // fails, so the button cannot call sendMessage while message is still null.
        view.disableButtons();
        execute(getMessage, null, response -> {
            message = response.getMessage();
            view.showUserName(message.getAuthor());
            view.showUserPhoto(message.getAuthorPhoto());
            view.showMessageRating(message.getRating());
            view.showMessageText(message.getText());
            view.enableButtons();
        }, error -> toast(R.string.message_none));
    }

    @Override
    public void sendMessage(String text, float rating) {
        // Example: text of only spaces with rating 4, or "Nice" with rating 0, shows the
        // empty-message toast and sends nothing.
        if (text.trim().isEmpty() || rating <= 0) {
            toast(R.string.message_empty);
            return;
        }
        view.disableButtons();
        execute(isNetworkAvailable, null, available -> {
            message.setText(text.trim());
            message.setRating(rating);
            // Started without handlers and not awaited: the rating update and the message edit run
            // side by side, and the screen closes on the edit's success alone.
            execute(updateRating, new UpdateRating.RequestValues(
                    new Rating(message.getItemId(), message.getAuthorId(), rating)), null, null);
            // A message without an id has never been stored, so it is created; one with an id is
            // updated.
            execute(editMessage, new EditMessage.RequestValues(message, message.getId() == null
                    ? MessageActionFilter.CREATE : MessageActionFilter.UPDATE), response -> {
                toast(R.string.message_sent);
                view.closeView();
            }, null);
        }, error -> {
            view.enableButtons();
            view.showDialogMessage(MessageView.NETWORK_ACTIVATION);
        });
    }
}
