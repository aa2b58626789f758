package com.david.worldtourist.message.presentation.boundary;

import com.david.worldtourist.common.presentation.boundary.FragmentView;

/**
 * Any view class which implements this interface is able to show
 * messages, enable/disable buttons and display user details.
 */
public interface MessageView extends FragmentView {

    /**
     * Method to show the user name.
     *
     * @param name - the name to show.
     */
    void showUserName(String name);

    /**
     * Method to show the user photo.
     *
     * @param photo - the photo to show.
     */
    void showUserPhoto(String photo);

    /**
     * Method to show the message rating.
     *
     * @param rating - the value.
     */
    void showMessageRating(float rating);

    /**
     * Method to show the message text.
     *
     * @param text - the text to show.
     */
    void showMessageText(String text);

    /**
     * Method to enable buttons.
     */
    void enableButtons();

    /**
     * Method to disable buttons.
     */
    void disableButtons();
}
