/*
 * Signs in with Twitter and exchanges the session's token and secret for a Firebase credential.
 * init creates the auth client. login authorizes through it, with a callback that ends in signIn
 * or fail. The activity result must go to onResult so the client can finish the authorization.
 */
package com.david.worldtourist.authentication.device.login;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.david.worldtourist.authentication.domain.usecase.DoLogin;
import com.david.worldtourist.common.domain.UseCase;
import com.google.firebase.auth.TwitterAuthProvider;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

public class TwitterLogin extends FirebaseLogin {

    /**
     * Created in init and used by both login and onResult, so init must run first.
     */
    private TwitterAuthClient client;

    public TwitterLogin(FragmentActivity activity,
                        UseCase.Callback<DoLogin.ResponseValues> callback) {
        super(activity, callback);
    }

    @Override
    public void init() {
        client = new TwitterAuthClient();
    }

    @Override
    public void login() {
        client.authorize(activity, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                TwitterAuthToken token = result.data.getAuthToken();
                signIn(TwitterAuthProvider.getCredential(token.token, token.secret));
            }

            @Override
            public void failure(TwitterException exception) {
                // Any authorization failure ends in the generic login-failed message.
                fail();
            }
        });
    }

    @Override
    public void onResult(int requestCode, int result, Intent data) {
        client.onActivityResult(requestCode, result, data);
    }
}
