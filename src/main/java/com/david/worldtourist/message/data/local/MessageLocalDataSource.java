/*
 * Holds a single Message in a static field, so every instance reads and replaces the same value.
 */
package com.david.worldtourist.message.data.local;

import com.david.worldtourist.message.data.boundary.MessageDataSource;
import com.david.worldtourist.message.domain.model.Message;

/**
 * Keeps the review being written in memory, shared by the item detail and message screens.
 */
public class MessageLocalDataSource implements MessageDataSource.Local {

    /**
     * volatile makes a message cached on one thread visible to reads from another thread. The
     * value is null until the first cacheMessage.
     */
    private static volatile Message message;

    @Override
    public void cacheMessage(Message message) {
        MessageLocalDataSource.message = message;
    }

    @Override
    public Message getMessage() {
        return message;
    }
}
