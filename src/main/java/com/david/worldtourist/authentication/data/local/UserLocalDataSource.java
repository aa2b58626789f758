/*
 * Keeps the signed-in user in a private shared-preferences file named "user", with one string per
 * field. The stored id marks whether a user is present. getUser fails without it, saving writes
 * all four fields, and removing clears the whole file. Every method answers its callback before it
 * returns.
 */
package com.david.worldtourist.authentication.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.david.worldtourist.authentication.data.boundary.UserDataSource;
import com.david.worldtourist.authentication.domain.model.User;
import com.david.worldtourist.authentication.domain.usecase.GetUser;
import com.david.worldtourist.authentication.domain.usecase.RemoveUser;
import com.david.worldtourist.authentication.domain.usecase.SaveUser;
import com.david.worldtourist.common.domain.UseCase;

public class UserLocalDataSource implements UserDataSource {

    private final SharedPreferences preferences;

    public UserLocalDataSource(Context context) {
        preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    @Override
    public void getUser(UseCase.Callback<GetUser.ResponseValues> callback) {
        String id = preferences.getString("id", null);
        // Only the id decides whether a user is present; name, mail and photo may still come back
        // null.
        if (id == null) {
            callback.onError("No user is signed in");
            return;
        }
        callback.onSuccess(new GetUser.ResponseValues(new User(preferences.getString("name", null),
                preferences.getString("mail", null), preferences.getString("photo", null), id)));
    }

    @Override
    public void saveUser(SaveUser.RequestValues requestValues,
                         UseCase.Callback<SaveUser.ResponseValues> callback) {
        User user = requestValues.getUser();
        // apply writes to disk in the background, but the in-memory values change at once, so a
        // getUser right after this sees the new user.
        preferences.edit()
                .putString("name", user.getName())
                .putString("mail", user.getMail())
                .putString("photo", user.getPhotoUrl())
                .putString("id", user.getId())
                .apply();
        callback.onSuccess(new SaveUser.ResponseValues());
    }

    @Override
    public void removeUser(RemoveUser.RequestValues requestValues,
                           UseCase.Callback<RemoveUser.ResponseValues> callback) {
        // Clears every key in the file, not just the four user fields.
        preferences.edit().clear().apply();
        callback.onSuccess(new RemoveUser.ResponseValues());
    }
}
