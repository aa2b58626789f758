package com.david.worldtourist.authentication.presentation.boundary;

import com.david.worldtourist.common.presentation.boundary.BaseView;

/*
 * LoginView interface. It extends of BaseView interface.
 */
public interface LoginView extends BaseView {

    /*
     * Load HomeActivity when login is completed
     */
    void loadActivity();

    /*
     * Shows the given error message
     */
    void showErrorMessage(String message);

    /*
     * Shows the login progress bar
     */
    void showLoadingBar();

    /*
     * Hides the login progress bar
     */
    void hideLoadingBar();
}
