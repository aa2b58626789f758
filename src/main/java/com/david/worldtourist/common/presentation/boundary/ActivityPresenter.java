package com.david.worldtourist.common.presentation.boundary;

/**
 * Specifies the contract between the view and the presenter.
 */
public interface ActivityPresenter<T extends ActivityView> extends BasePresenter<T> {

    /**
     * Updates the user session to notify the view the user has started a session.
     */
    void updateUserSession();

    /**
     * Removes user account.
     *
     * @param refreshToken the user refresh token
     */
    void removeUser(String refreshToken);
}
