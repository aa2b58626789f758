package com.david.worldtourist.authentication.data.remote;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.david.worldtourist.authentication.data.boundary.UserDataSource;
import com.david.worldtourist.authentication.domain.model.User;
import com.david.worldtourist.authentication.domain.usecase.GetUser;
import com.david.worldtourist.authentication.domain.usecase.RemoveUser;
import com.david.worldtourist.authentication.domain.usecase.SaveUser;
import com.david.worldtourist.common.domain.UseCase;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

/**
 * The account store of Firebase Auth: the current user, account deletion and sign-out. Answers
 * come on the main thread.
 */
public class UserRemoteDataSource implements UserDataSource {

    private static final String NO_USER = "No user is signed in";
    private static final String OTHER_SESSION = "The user session has changed";

    private final FirebaseAuth auth = FirebaseAuth.getInstance();

    @Override
    public void getUser(@NonNull final UseCase.Callback<GetUser.ResponseValues> callback) {
        final FirebaseUser account = auth.getCurrentUser();
        if (account == null) {
            callback.onError(NO_USER);
            return;
        }
        account.getIdToken(false).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
            @Override
            public void onComplete(@NonNull Task<GetTokenResult> task) {
                if (!task.isSuccessful()) {
                    callback.onError(task.getException().getMessage());
                    return;
                }
                Uri photo = account.getPhotoUrl();
                callback.onSuccess(new GetUser.ResponseValues(new User(account.getDisplayName(),
                        account.getEmail(), photo == null ? null : photo.toString(),
                        account.getUid(), task.getResult().getToken())));
            }
        });
    }

    /**
     * The account already exists once signed in: only checks the user is the signed-in one.
     */
    @Override
    public void saveUser(@NonNull SaveUser.RequestValues requestValues,
                         @NonNull UseCase.Callback<SaveUser.ResponseValues> callback) {
        FirebaseUser account = auth.getCurrentUser();
        if (account == null || !account.getUid().equals(requestValues.getUser().getId())) {
            callback.onError(NO_USER);
            return;
        }
        callback.onSuccess(new SaveUser.ResponseValues());
    }

    /**
     * Deletes the signed-in account when its session token is the given one, then signs out.
     * Without a signed-in account there is nothing to delete.
     */
    @Override
    public void removeUser(@NonNull final RemoveUser.RequestValues requestValues,
                           @NonNull final UseCase.Callback<RemoveUser.ResponseValues> callback) {
        final FirebaseUser account = auth.getCurrentUser();
        if (account == null) {
            callback.onSuccess(new RemoveUser.ResponseValues());
            return;
        }
        account.getIdToken(false).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
            @Override
            public void onComplete(@NonNull Task<GetTokenResult> task) {
                if (!task.isSuccessful()
                        || !task.getResult().getToken().equals(requestValues.getRefreshToken())) {
                    callback.onError(OTHER_SESSION);
                    return;
                }
                account.delete().addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> deletion) {
                        if (!deletion.isSuccessful()) {
                            callback.onError(deletion.getException().getMessage());
                            return;
                        }
                        auth.signOut();
                        callback.onSuccess(new RemoveUser.ResponseValues());
                    }
                });
            }
        });
    }
}
