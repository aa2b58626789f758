package com.david.worldtourist.authentication.presentation.boundary;

import android.content.Intent;

import com.david.worldtourist.authentication.domain.model.ProviderFilter;
import com.david.worldtourist.common.presentation.boundary.BasePresenter;
import com.david.worldtourist.common.presentation.boundary.BaseView;

/*
 * LoginPresenter interface. It extends of BasePresenter generic interface.
 */
public interface LoginPresenter<T extends BaseView> extends BasePresenter<T> {

    /*
     * Performs the user login with the filter selected
     */
    void login(ProviderFilter filter);

    /*
     * Manages the result of the social network provider results
     */
    void onResult(int requestCode, int resultCode, Intent data);
}
