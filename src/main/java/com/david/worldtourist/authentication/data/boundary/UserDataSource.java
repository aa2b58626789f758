/*
 * Callback-based storage for a user: get, save and remove each return nothing and report their
 * outcome through a UseCase.Callback typed to the matching use case's ResponseValues, and all
 * arguments must be non-null.
 */
package com.david.worldtourist.authentication.data.boundary;

import android.support.annotation.NonNull;

import com.david.worldtourist.authentication.domain.usecase.GetUser;
import com.david.worldtourist.authentication.domain.usecase.RemoveUser;
import com.david.worldtourist.authentication.domain.usecase.SaveUser;
import com.david.worldtourist.common.domain.UseCase;

public interface UserDataSource {

    void getUser(@NonNull UseCase.Callback<GetUser.ResponseValues> callback);

    void saveUser(@NonNull SaveUser.RequestValues requestValues, @NonNull UseCase.Callback<SaveUser.ResponseValues> callback);

    void removeUser(@NonNull RemoveUser.RequestValues requestValues, @NonNull UseCase.Callback<RemoveUser.ResponseValues> callback);
}
