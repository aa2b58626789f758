package com.david.worldtourist.message.presentation.component;

import android.view.View;

import com.david.worldtourist.message.domain.model.Message;

/**
 * An interface containing the callback for the component to
 * indicate when an item in the list has been clicked.
 */
public interface MessageClick {

    /**
     * Method to be called automatically in order to
     * notify the presentation layer that a message in
     * the list has been clicked.
     *
     * @param view         - the view to bind to the delegate.
     * @param messageModel - the model to bind.
     */
    void onMessageClick(View view, Message messageModel);
}
