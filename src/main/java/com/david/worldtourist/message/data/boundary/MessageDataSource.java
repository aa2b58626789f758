package com.david.worldtourist.message.data.boundary;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.message.domain.model.Message;
import com.david.worldtourist.message.domain.model.MessageActionFilter;
import com.david.worldtourist.message.domain.usecase.EditMessage;
import com.david.worldtourist.message.domain.usecase.GetMessages;

/**
 * Sources of the reviews: Local keeps the review being written, Remote holds the reviews of
 * every item.
 */
public interface MessageDataSource {

    interface Local {

        /**
         * @param message - the review being written, null to forget it.
         */
        void cacheMessage(Message message);

        /**
         * @return the review being written, null when there is none.
         */
        Message getMessage();
    }

    interface Remote {

        /**
         * Listens to the reviews of an item: the callback gets the whole list now and after
         * every change, until clearConnection is called with the same item id.
         */
        void loadMessages(String itemId, UseCase.Callback<GetMessages.ResponseValues> callback);

        /**
         * Creates, updates or deletes the review as the action says.
         */
        void editMessage(Message message, MessageActionFilter action,
                         UseCase.Callback<EditMessage.ResponseValues> callback);

        void clearConnection(String itemId);
    }
}
