/*
 * Shared base of the provider logins. Each subclass obtains a provider credential and passes it to
 * signIn, which signs into Firebase and reports the user. A failure or a cancellation is reported
 * as an error string instead. Every outcome goes to the single callback given at construction.
 */
package com.david.worldtourist.authentication.device.login;

import android.support.v4.app.FragmentActivity;

import com.david.worldtourist.R;
import com.david.worldtourist.authentication.data.boundary.Login;
import com.david.worldtourist.authentication.data.remote.UserRemoteDataSource;
import com.david.worldtourist.authentication.domain.usecase.DoLogin;
import com.david.worldtourist.common.domain.UseCase;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;

public abstract class FirebaseLogin implements Login {

    protected final FragmentActivity activity;
    private final UseCase.Callback<DoLogin.ResponseValues> callback;

    protected FirebaseLogin(FragmentActivity activity,
                            UseCase.Callback<DoLogin.ResponseValues> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    protected void signIn(AuthCredential credential) {
        // On success the Firebase user is converted with UserRemoteDataSource.toUser. Any failure,
        // whatever its cause, gives the same login-failed message.
        FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                callback.onSuccess(new DoLogin.ResponseValues(
                        UserRemoteDataSource.toUser(task.getResult().getUser())));
            } else {
                fail();
            }
        });
    }

    protected void fail() {
        callback.onError(activity.getString(R.string.login_failed));
    }

    /**
     * Cancellation is also reported through onError, with its own message.
     */
    protected void cancel() {
        callback.onError(activity.getString(R.string.login_cancelled));
    }
}
