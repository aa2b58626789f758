/*
 * Drives the item detail screen. On start it reads the signed-in user, or null when that fails,
 * then the item, and shows it. When the network is available it also shows the item's rating and
 * reviews. User actions from the view become use case runs through execute, and each answers the
 * view through a lambda; a null lambda means that outcome is ignored. The item, user and messages
 * fields hold the last loaded state, and most actions check them first because they stay null or
 * empty until loading ends. On stop it clears the message and rating connections opened for the
 * shown item.
 */
package com.david.worldtourist.itemsdetail.presentation.presenter;

import com.david.worldtourist.R;
import com.david.worldtourist.authentication.domain.model.User;
import com.david.worldtourist.authentication.domain.usecase.GetUser;
import com.david.worldtourist.common.domain.UseCaseHandler;
import com.david.worldtourist.common.presentation.navigation.FragmentType;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.model.ItemUserFilter;
import com.david.worldtourist.itemsdetail.domain.usecase.CacheReport;
import com.david.worldtourist.itemsdetail.domain.usecase.ClearConnection;
import com.david.worldtourist.itemsdetail.domain.usecase.GetItem;
import com.david.worldtourist.itemsdetail.domain.usecase.GetItemFilter;
import com.david.worldtourist.itemsdetail.domain.usecase.SaveItem;
import com.david.worldtourist.itemsdetail.presentation.boundary.ItemDetailPresenter;
import com.david.worldtourist.itemsdetail.presentation.boundary.ItemDetailView;
import com.david.worldtourist.itemsmap.domain.usecase.CacheMapCoordinates;
import com.david.worldtourist.message.domain.model.Message;
import com.david.worldtourist.message.domain.model.MessageActionFilter;
import com.david.worldtourist.message.domain.usecase.CacheMessage;
import com.david.worldtourist.message.domain.usecase.EditMessage;
import com.david.worldtourist.message.domain.usecase.GetMessages;
import com.david.worldtourist.message.presentation.presenter.ReviewsPresenter;
import com.david.worldtourist.permissions.domain.usecase.IsNetworkAvailable;
import com.david.worldtourist.rating.domain.model.Rating;
import com.david.worldtourist.rating.domain.usecase.GetRatingValue;
import com.david.worldtourist.rating.domain.usecase.UpdateRating;
import com.david.worldtourist.report.domain.model.Report;
import com.david.worldtourist.useritems.domain.usecases.DeleteItems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows the cached item with its rating and reviews; only signed-in users write and report them.
 */
public class ItemDetailPresenterImp extends ReviewsPresenter<ItemDetailView>
        implements ItemDetailPresenter<ItemDetailView> {

    private final CacheMapCoordinates cacheMapCoordinates;
    private final CacheMessage cacheMessage;
    private final CacheReport cacheReport;
    private final GetUser getUser;
    private final GetItem getItem;
    private final GetItemFilter getItemFilter;
    private final SaveItem saveItem;
    private final DeleteItems deleteItems;
    private final GetMessages getMessages;
    private final EditMessage editMessage;
    private final GetRatingValue getRatingValue;
    private final UpdateRating updateRating;
    /**
     * There are two ClearConnection instances, one for each connection opened in connect; onStop
     * runs both with the same item id.
     */
    private final ClearConnection clearMessageConnection;
    private final ClearConnection clearRatingConnection;
    private final IsNetworkAvailable isNetworkAvailable;

    /**
     * Null until GetItem answers; changeUserList, writeMessage and the map actions return early
     * while it is null.
     */
    private Item item;
    /**
     * Null when no one is signed in or GetUser failed; isSignedIn reads it to gate writing and
     * reporting.
     */
    private User user;
    /**
     * The item's reviews as last loaded; it starts empty, so writeMessage can loop over it before
     * they arrive.
     */
    private List<Message> messages = new ArrayList<>();

    public ItemDetailPresenterImp(UseCaseHandler useCaseHandler,
                                  CacheMapCoordinates cacheMapCoordinates,
                                  CacheMessage cacheMessage,
                                  CacheReport cacheReport,
                                  GetUser getUser,
                                  GetItem getItem,
                                  GetItemFilter getItemFilter,
                                  SaveItem saveItem,
                                  DeleteItems deleteItems,
                                  GetMessages getMessages,
                                  EditMessage editMessage,
                                  GetRatingValue getRatingValue,
                                  UpdateRating updateRating,
                                  ClearConnection clearMessageConnection,
                                  ClearConnection clearRatingConnection,
                                  IsNetworkAvailable isNetworkAvailable) {
        super(useCaseHandler);
        this.cacheMapCoordinates = cacheMapCoordinates;
        this.cacheMessage = cacheMessage;
        this.cacheReport = cacheReport;
        this.getUser = getUser;
        this.getItem = getItem;
        this.getItemFilter = getItemFilter;
        this.saveItem = saveItem;
        this.deleteItems = deleteItems;
        this.getMessages = getMessages;
        this.editMessage = editMessage;
        this.getRatingValue = getRatingValue;
        this.updateRating = updateRating;
        this.clearMessageConnection = clearMessageConnection;
        this.clearRatingConnection = clearRatingConnection;
        this.isNetworkAvailable = isNetworkAvailable;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The item loads on either outcome, so a user who is not signed in still sees it.
        execute(getUser, null, response -> loadItem(response.getUser()), error -> loadItem(null));
    }

    @Override
    public void onStop() {
        super.onStop();
        // If the item never loaded, nothing was connected, so there is nothing to clear.
        if (item != null) {
            ClearConnection.RequestValues values = new ClearConnection.RequestValues(item.getId());
            execute(clearMessageConnection, values, null, null);
            execute(clearRatingConnection, values, null, null);
        }
    }

    @Override
    public void changeUserList() {
        if (item == null) {
            return;
        }
        // NONE means the item is not saved, so the lists are offered with the repository's stored
        // filter proposed.
        if (item.getUserFilter() == ItemUserFilter.NONE) {
            execute(getItemFilter, null,
                    response -> view.showUserListsChoice(response.getItemFilter()), null);
        } else {
            // The item is saved in a list, so its single id is deleted from the user lists and the
            // label goes back to NONE.
            execute(deleteItems,
                    new DeleteItems.RequestValues(Collections.singletonList(item.getId())),
                    response -> showUserList(ItemUserFilter.NONE, R.string.item_removed), null);
        }
    }

    @Override
    public void saveItem(ItemUserFilter filter) {
        // The item's filter and label change only after the save succeeds; a failure just shows a
        // toast.
        execute(saveItem, new SaveItem.RequestValues(item, filter),
                response -> showUserList(filter, R.string.item_saved),
                error -> toast(R.string.item_not_saved));
    }

    @Override
    public void writeMessage() {
        if (item == null || !isSignedIn()) {
            return;
        }
        // The first review whose author id matches the user's is opened for editing instead of
        // starting a second review for the same item.
        for (Message message : messages) {
            if (user.getId().equals(message.getAuthorId())) {
                editMessage(message);
                return;
            }
        }
        // A new review carries the item id and the author's name, id and photo; the review screen
        // reads it back from the message cache.
        Message message = new Message();
        message.setItemId(item.getId());
        message.setAuthor(user.getName());
        message.setAuthorId(user.getId());
        message.setAuthorPhoto(user.getPhotoUrl());
        editMessage(message);
    }

    @Override
    public void editMessage(Message message) {
        // The review is cached first so that the WRITE_MESSAGE screen finds it once it opens.
        execute(cacheMessage, new CacheMessage.RequestValues(message),
                response -> view.showScreen(FragmentType.WRITE_MESSAGE), null);
    }

    @Override
    public void deleteMessage(Message message) {
        // Deleting the review and setting the author's rating to 0 run as two independent use
        // cases. The rating update reports nothing and runs even when the deletion fails.
        execute(editMessage, new EditMessage.RequestValues(message, MessageActionFilter.DELETE),
                response -> toast(R.string.message_deleted), null);
        execute(updateRating, new UpdateRating.RequestValues(
                new Rating(message.getItemId(), message.getAuthorId(), 0)), null, null);
    }

    @Override
    public void reportMessage(Message message) {
        if (isSignedIn()) {
            // A report pairs the review with the reporting user, so only a signed-in user can make
            // one.
            execute(cacheReport, new CacheReport.RequestValues(new Report(message, user)),
                    response -> view.showScreen(FragmentType.REPORT), null);
        }
    }

    @Override
    public void openMap() {
        openPosition(FragmentType.ITEMS_MAP);
    }

    @Override
    public void openStreetView() {
        openPosition(FragmentType.STREET_VIEW);
    }

    /**
     * Both map screens read the cached coordinate, so it is cached before navigating; nothing
     * happens before the item loads.
     */
    private void openPosition(FragmentType type) {
        if (item != null) {
            execute(cacheMapCoordinates,
                    new CacheMapCoordinates.RequestValues(item.getCoordinate()),
                    response -> view.showScreen(type), null);
        }
    }

    private void loadItem(User user) {
        this.user = user;
        // GetItem runs with null request values, so it answers the repository's cached item
        // together with its user list.
        execute(getItem, null, response -> {
            item = response.getItem();
            view.showItem(item);
            view.showItemUserList(item.getUserFilter());
            // The rating and reviews load only when the network is available; otherwise a dialog
            // asks the user to turn it on, and they are not shown.
            execute(isNetworkAvailable, null, available -> connect(),
                    error -> view.showDialogMessage(ItemDetailView.NETWORK_ACTIVATION));
        }, error -> toast(R.string.item_not_found));
    }

    private void connect() {
        // The rating and review loads are independent and their errors are ignored, which leaves
        // those parts of the screen as they were.
        execute(getRatingValue, new GetRatingValue.RequestValues(item.getId()),
                response -> view.showRating(response.getRating(), response.getCount()), null);
        execute(getMessages, new GetMessages.RequestValues(item.getId()), response -> {
            messages = response.getMessages();
            // The user id, or null when no one is signed in, lets the view mark which reviews can
            // be edited.
            view.showMessages(messages, user == null ? null : user.getId());
        }, null);
    }

    /**
     * Shows the unregistered-user dialog as a side effect whenever it returns false.
     */
    private boolean isSignedIn() {
        if (user == null) {
            view.showDialogMessage(ItemDetailView.UNREGISTER_USER);
        }
        return user != null;
    }

    /**
     * The local item is kept in step with the saved list so that the next changeUserList takes the
     * right branch.
     */
    private void showUserList(ItemUserFilter filter, int textId) {
        item.setUserFilter(filter);
        view.showItemUserList(filter);
        toast(textId);
    }
}
