/*
 * Creates a provider login for each request and keeps it, so the activity's result can be routed
 * back to it. Both login and onResult run on the UI thread. A login must be started before its
 * result arrives, because onResult goes to whichever login was created last.
 */
package com.david.worldtourist.authentication.device.controller;

import android.support.v4.app.FragmentActivity;

import com.david.worldtourist.authentication.data.boundary.AuthenticationController;
import com.david.worldtourist.authentication.data.boundary.Login;
import com.david.worldtourist.authentication.device.login.FacebookLogin;
import com.david.worldtourist.authentication.device.login.GoogleLogin;
import com.david.worldtourist.authentication.device.login.TwitterLogin;
import com.david.worldtourist.authentication.domain.usecase.AuthResult;
import com.david.worldtourist.authentication.domain.usecase.DoLogin;
import com.david.worldtourist.common.domain.UseCase;

public class AuthenticationControllerImp implements AuthenticationController {

    private final FragmentActivity activity;
    /**
     * The most recent login. It is replaced on every login call and is null until the first one.
     */
    private Login login;

    public AuthenticationControllerImp(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void login(DoLogin.RequestValues requestValues,
                      UseCase.Callback<DoLogin.ResponseValues> callback) {
        activity.runOnUiThread(() -> {
            // Facebook and Twitter are matched explicitly; any other filter value falls through to
            // Google.
            switch (requestValues.getProviderFilter()) {
                case FACEBOOK:
                    login = new FacebookLogin(activity, callback);
                    break;
                case TWITTER:
                    login = new TwitterLogin(activity, callback);
                    break;
                default:
                    login = new GoogleLogin(activity, callback);
            }
            // init comes before login because each provider sets up its client or callbacks there.
            login.init();
            login.login();
        });
    }

    @Override
    public void onResult(AuthResult.RequestValues requestValues) {
        // Results that arrive before any login has been created are dropped.
        if (login != null) {
            activity.runOnUiThread(() -> login.onResult(requestValues.getRequestCode(),
                    requestValues.getResultCode(), requestValues.getData()));
        }
    }
}
