package com.david.worldtourist.authentication.device.login;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.david.worldtourist.R;
import com.david.worldtourist.authentication.data.boundary.Login;
import com.david.worldtourist.authentication.domain.model.User;
import com.david.worldtourist.authentication.domain.usecase.DoLogin;
import com.david.worldtourist.common.domain.UseCase;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

/**
 * A provider sign-in whose answer becomes a Firebase Auth user, reported to the callback.
 */
public abstract class FirebaseLogin implements Login {

    protected final FragmentActivity activity;
    private final UseCase.Callback<DoLogin.ResponseValues> callback;

    protected FirebaseLogin(FragmentActivity activity,
                            UseCase.Callback<DoLogin.ResponseValues> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Signs in to Firebase with the provider's credential and answers the signed-in user.
     */
    protected void signIn(AuthCredential credential) {
        FirebaseAuth.getInstance().signInWithCredential(credential)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (!task.isSuccessful()) {
                            fail();
                            return;
                        }
                        answer(task.getResult().getUser());
                    }
                });
    }

    private void answer(final FirebaseUser account) {
        account.getIdToken(false).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
            @Override
            public void onComplete(@NonNull Task<GetTokenResult> task) {
                if (!task.isSuccessful()) {
                    fail();
                    return;
                }
                Uri photo = account.getPhotoUrl();
                callback.onSuccess(new DoLogin.ResponseValues(new User(account.getDisplayName(),
                        account.getEmail(), photo == null ? null : photo.toString(),
                        account.getUid(), task.getResult().getToken())));
            }
        });
    }

    protected void fail() {
        callback.onError(activity.getString(R.string.login_failed));
    }

    protected void cancel() {
        callback.onError(activity.getString(R.string.login_cancelled));
    }
}
