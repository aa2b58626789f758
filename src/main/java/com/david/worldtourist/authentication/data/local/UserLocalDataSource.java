package com.david.worldtourist.authentication.data.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.david.worldtourist.authentication.data.boundary.UserDataSource;
import com.david.worldtourist.authentication.domain.model.User;
import com.david.worldtourist.authentication.domain.usecase.GetUser;
import com.david.worldtourist.authentication.domain.usecase.RemoveUser;
import com.david.worldtourist.authentication.domain.usecase.SaveUser;
import com.david.worldtourist.common.domain.UseCase;

/**
 * Keeps the signed-in user in SharedPreferences. Every answer comes before the call returns.
 */
public class UserLocalDataSource implements UserDataSource {

    private static final String NO_USER = "No user is signed in";

    private static final String PREFERENCES = "user";
    private static final String NAME = "name";
    private static final String MAIL = "mail";
    private static final String PHOTO_URL = "photo_url";
    private static final String ID = "id";
    private static final String TOKEN = "token";

    private final SharedPreferences preferences;

    public UserLocalDataSource(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public void getUser(@NonNull UseCase.Callback<GetUser.ResponseValues> callback) {
        String id = preferences.getString(ID, null);
        if (id == null) {
            callback.onError(NO_USER);
            return;
        }
        callback.onSuccess(new GetUser.ResponseValues(new User(preferences.getString(NAME, null),
                preferences.getString(MAIL, null), preferences.getString(PHOTO_URL, null), id,
                preferences.getString(TOKEN, null))));
    }

    @Override
    public void saveUser(@NonNull SaveUser.RequestValues requestValues,
                         @NonNull UseCase.Callback<SaveUser.ResponseValues> callback) {
        User user = requestValues.getUser();
        preferences.edit()
                .putString(NAME, user.getName())
                .putString(MAIL, user.getMail())
                .putString(PHOTO_URL, user.getPhotoUrl())
                .putString(ID, user.getId())
                .putString(TOKEN, user.getToken())
                .apply();
        callback.onSuccess(new SaveUser.ResponseValues());
    }

    @Override
    public void removeUser(@NonNull RemoveUser.RequestValues requestValues,
                           @NonNull UseCase.Callback<RemoveUser.ResponseValues> callback) {
        preferences.edit().clear().apply();
        callback.onSuccess(new RemoveUser.ResponseValues());
    }
}
