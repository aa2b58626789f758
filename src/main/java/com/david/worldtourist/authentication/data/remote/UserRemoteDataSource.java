/*
 * Reads and deletes the user through Firebase Authentication. toUser turns a Firebase account into
 * the app's User, and the login classes use it too. getUser reports the current account, and
 * saveUser stores nothing and simply succeeds. removeUser deletes the account on the server and
 * then signs out.
 */
package com.david.worldtourist.authentication.data.remote;

import android.net.Uri;

import com.david.worldtourist.authentication.data.boundary.UserDataSource;
import com.david.worldtourist.authentication.domain.model.User;
import com.david.worldtourist.authentication.domain.usecase.GetUser;
import com.david.worldtourist.authentication.domain.usecase.RemoveUser;
import com.david.worldtourist.authentication.domain.usecase.SaveUser;
import com.david.worldtourist.common.domain.UseCase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class UserRemoteDataSource implements UserDataSource {

    private final FirebaseAuth auth = FirebaseAuth.getInstance();

    /**
     * A missing photo URL becomes null rather than a string.
     */
    public static User toUser(FirebaseUser account) {
        Uri photo = account.getPhotoUrl();
        return new User(account.getDisplayName(), account.getEmail(),
                photo == null ? null : photo.toString(), account.getUid());
    }

    @Override
    public void getUser(UseCase.Callback<GetUser.ResponseValues> callback) {
        callback.onSuccess(new GetUser.ResponseValues(toUser(auth.getCurrentUser())));
    }

    @Override
    public void saveUser(SaveUser.RequestValues requestValues,
                         UseCase.Callback<SaveUser.ResponseValues> callback) {
        callback.onSuccess(new SaveUser.ResponseValues());
    }

    @Override
    public void removeUser(RemoveUser.RequestValues requestValues,
                           UseCase.Callback<RemoveUser.ResponseValues> callback) {
        FirebaseUser account = auth.getCurrentUser();
        // With no signed-in account, removal counts as already done, so the caller still goes on,
        // for example to clear local data.
        if (account == null) {
            callback.onSuccess(new RemoveUser.ResponseValues());
            return;
        }
        account.delete().addOnCompleteListener(deletion -> {
            // If the delete fails, its error message goes to the caller and the session is kept.
            // signOut runs only after a successful delete.
            if (!deletion.isSuccessful()) {
                callback.onError(deletion.getException().getMessage());
                return;
            }
            auth.signOut();
            callback.onSuccess(new RemoveUser.ResponseValues());
        });
    }
}
