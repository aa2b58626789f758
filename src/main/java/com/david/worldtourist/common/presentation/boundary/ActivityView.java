package com.david.worldtourist.common.presentation.boundary;

/**
 * Specifies the contract between the presenter and the view.
 */
public interface ActivityView extends BaseView {

    /**
     * Shows the user session state.
     *
     * @param state the user session state.
     */
    void showSessionState(int state);
    
    /**
     * Shows the user photo.
     *
     * @param uri contains the location of the image.
     */
    void showUserPhoto(String uri);

    /**
     * Shows the user email.
     *
     * @param email the user email.
     */
    void showUserMail(String email);

    /**
     * Shows the user name.
     *
     * @param name the user name.
     */
    void showUserName(String name);

    /**
     * Called when the user logout successfully.
     */
    void onUserLogout();
 }
