/*
 * Splits the review data into a local side, which holds one message in memory, and a remote side,
 * which streams an item's messages, edits them and stops the stream. Remote work reports back
 * through the shared UseCase.Callback type.
 */
package com.david.worldtourist.message.data.boundary;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.message.domain.model.Message;
import com.david.worldtourist.message.domain.model.MessageActionFilter;
import com.david.worldtourist.message.domain.usecase.EditMessage;
import com.david.worldtourist.message.domain.usecase.GetMessages;

/**
 * Local keeps the review being written, Remote holds the reviews of every item.
 */
public interface MessageDataSource {

    interface Local {

        void cacheMessage(Message message);

        Message getMessage();
    }

    interface Remote {

        /**
         * The callback gets the whole list now and after every change, until clearConnection.
         */
        void loadMessages(String itemId, UseCase.Callback<GetMessages.ResponseValues> callback);

        /**
         * action picks whether the message is created, deleted or written over its existing node.
         */
        void editMessage(Message message, MessageActionFilter action,
                         UseCase.Callback<EditMessage.ResponseValues> callback);

        void clearConnection(String itemId);
    }
}
