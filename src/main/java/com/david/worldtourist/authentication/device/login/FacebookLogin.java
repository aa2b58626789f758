/*
 * Signs in with Facebook and exchanges the access token for a Firebase session. init sets up the
 * SDK and registers a callback with the shared LoginManager, and login opens the Facebook dialog.
 * The activity result must be passed to onResult, so the callback manager can deliver success,
 * cancel or error. These end in signIn, cancel or fail.
 */
package com.david.worldtourist.authentication.device.login;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.david.worldtourist.authentication.domain.usecase.DoLogin;
import com.david.worldtourist.common.domain.UseCase;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.auth.FacebookAuthProvider;

import java.util.Arrays;

public class FacebookLogin extends FirebaseLogin {

    private CallbackManager callbackManager;

    public FacebookLogin(FragmentActivity activity,
                         UseCase.Callback<DoLogin.ResponseValues> callback) {
        super(activity, callback);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void init() {
        // The SDK is initialized at most once per process; later logins skip this step.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(activity.getApplicationContext());
        }
        // A new callback manager for each login. onResult feeds it, so init must run before any
        // result arrives.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult result) {
                        // The Facebook access token string becomes the Firebase credential.
                        signIn(FacebookAuthProvider.getCredential(
                                result.getAccessToken().getToken()));
                    }

                    @Override
                    public void onCancel() {
                        cancel();
                    }

                    @Override
                    public void onError(FacebookException error) {
                        fail();
                    }
                });
    }

    @Override
    public void login() {
        // Only the email and public profile read permissions are requested.
        LoginManager.getInstance().logInWithReadPermissions(activity,
                Arrays.asList("email", "public_profile"));
    }

    @Override
    public void onResult(int requestCode, int result, Intent data) {
        callbackManager.onActivityResult(requestCode, result, data);
    }
}
