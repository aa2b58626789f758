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
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.auth.GoogleAuthProvider;

/**
 * Google sign-in: the Google account's ID token becomes the Firebase credential.
 */
public class GoogleLogin extends FirebaseLogin {

    static final int REQUEST_CODE = 9001;

    private GoogleSignInClient client;

    public GoogleLogin(FragmentActivity activity,
                       UseCase.Callback<DoLogin.ResponseValues> callback) {
        super(activity, callback);
    }

    @Override
    public void init() {
        GoogleSignInOptions options =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(activity.getString(R.string.google_web_client_id))
                        .requestEmail()
                        .build();
        client = GoogleSignIn.getClient(activity, options);
    }

    @Override
    public void login() {
        activity.startActivityForResult(client.getSignInIntent(), REQUEST_CODE);
    }

    @Override
    public void onResult(int requestCode, int result, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        try {
            GoogleSignInAccount account =
                    GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            signIn(GoogleAuthProvider.getCredential(account.getIdToken(), null));
        } catch (ApiException e) {
            if (data == null || e.getStatusCode() == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                cancel();
            } else {
                fail();
            }
        }
    }
}
