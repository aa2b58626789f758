package com.david.worldtourist.authentication.device.controller;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.david.worldtourist.authentication.data.boundary.AuthenticationController;
import com.david.worldtourist.authentication.data.boundary.Login;
import com.david.worldtourist.authentication.device.login.FacebookLogin;
import com.david.worldtourist.authentication.device.login.GoogleLogin;
import com.david.worldtourist.authentication.device.login.TwitterLogin;
import com.david.worldtourist.authentication.domain.model.ProviderFilter;
import com.david.worldtourist.authentication.domain.usecase.AuthResult;
import com.david.worldtourist.authentication.domain.usecase.DoLogin;
import com.david.worldtourist.common.domain.UseCase;

/**
 * Signs the user in through the provider's screens, started from the given activity. The
 * activity hands every onActivityResult to {@link #onResult} (through AuthResult); the sign-in
 * then answers the callback given to {@link #login}. Provider calls run on the main thread.
 */
public class AuthenticationControllerImp implements AuthenticationController {

    private final FragmentActivity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Login login;

    public AuthenticationControllerImp(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void login(@NonNull DoLogin.RequestValues requestValues,
                      @NonNull UseCase.Callback<DoLogin.ResponseValues> callback) {
        final Login providerLogin = newLogin(requestValues.getProviderFilter(), callback);
        login = providerLogin;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                providerLogin.init();
                providerLogin.login();
            }
        });
    }

    /**
     * Ignored when no sign-in was started.
     */
    @Override
    public void onResult(@NonNull final AuthResult.RequestValues requestValues) {
        final Login providerLogin = login;
        if (providerLogin == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                providerLogin.onResult(requestValues.getRequestCode(),
                        requestValues.getResultCode(), requestValues.getData());
            }
        });
    }

    private Login newLogin(ProviderFilter filter,
                           UseCase.Callback<DoLogin.ResponseValues> callback) {
        switch (filter) {
            case FACEBOOK:
                return new FacebookLogin(activity, callback);
            case TWITTER:
                return new TwitterLogin(activity, callback);
            case GOOGLE:
            default:
                return new GoogleLogin(activity, callback);
        }
    }
}
