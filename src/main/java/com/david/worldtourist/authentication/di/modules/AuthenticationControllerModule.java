/*
 * Provides the authentication controller for one activity. The module is constructed with that
 * activity, and the controller it creates is marked with the activity scope.
 */
package com.david.worldtourist.authentication.di.modules;

import android.support.v4.app.FragmentActivity;

import com.david.worldtourist.authentication.data.boundary.AuthenticationController;
import com.david.worldtourist.authentication.device.controller.AuthenticationControllerImp;
import com.david.worldtourist.common.di.scopes.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class AuthenticationControllerModule {

    private final FragmentActivity activity;

    public AuthenticationControllerModule(FragmentActivity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    public AuthenticationController authenticationController() {
        // The controller is given the activity that this module was built with.
        return new AuthenticationControllerImp(activity);
    }
}
