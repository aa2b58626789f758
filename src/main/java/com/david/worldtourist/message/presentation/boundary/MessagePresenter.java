package com.david.worldtourist.message.presentation.boundary;

import com.david.worldtourist.common.presentation.boundary.BaseView;
import com.david.worldtourist.common.presentation.boundary.CachedPresenter;

/**
 * Any presenter which wishes to send a message must implement this interface.
 */
public interface MessagePresenter<T extends BaseView> extends CachedPresenter<T> {

    /**
     * Method to send a message.
     *
     * @param text   - the message text.
     * @param rating - the message rating.
     */
    void sendMessage(String text, float rating);
}
