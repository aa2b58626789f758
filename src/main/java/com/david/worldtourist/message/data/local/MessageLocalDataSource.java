package com.david.worldtourist.message.data.local;

import android.content.Context;

import com.david.worldtourist.message.data.boundary.MessageDataSource;
import com.david.worldtourist.message.domain.model.Message;

/**
 * Keeps the review being written in memory. It is shared by every instance, because the item
 * detail screen caches it and the message screen, built by another component, reads it.
 */
public class MessageLocalDataSource implements MessageDataSource.Local {

    private static volatile Message message;

    public MessageLocalDataSource(Context context) {
    }

    @Override
    public void cacheMessage(Message message) {
        MessageLocalDataSource.message = message;
    }

    @Override
    public Message getMessage() {
        return message;
    }
}
