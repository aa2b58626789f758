/*
 * Signs in with a Google account and exchanges its ID token for a Firebase session. init builds a
 * sign-in client that requests an ID token for the web client id, plus the email. login starts the
 * sign-in activity with REQUEST_CODE. onResult reads the chosen account from the returned intent.
 */
package com.david.worldtourist.authentication.device.login;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.david.worldtourist.R;
import com.david.worldtourist.authentication.domain.usecase.DoLogin;
import com.david.worldtourist.common.domain.UseCase;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.auth.GoogleAuthProvider;

public class GoogleLogin extends FirebaseLogin {

    /**
     * Request code for the sign-in activity. onResult does not check it, so any forwarded result
     * is treated as a sign-in result.
     */
    private static final int REQUEST_CODE = 9001;

    private GoogleSignInClient client;

    public GoogleLogin(FragmentActivity activity,
                       UseCase.Callback<DoLogin.ResponseValues> callback) {
        super(activity, callback);
    }

    @Override
    public void init() {
        client = GoogleSignIn.getClient(activity,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(activity.getString(R.string.google_web_client_id))
                        .requestEmail()
                        .build());
    }

    @Override
    public void login() {
        activity.startActivityForResult(client.getSignInIntent(), REQUEST_CODE);
    }

    @Override
    public void onResult(int requestCode, int result, Intent data) {
        try {
            // getResult throws ApiException when sign-in did not succeed, so every such case ends
            // in fail, never in cancel.
            GoogleSignInAccount account =
                    GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            // Only the ID token is passed; the access token argument is null.
            signIn(GoogleAuthProvider.getCredential(account.getIdToken(), null));
        } catch (ApiException e) {
            fail();
        }
    }
}
