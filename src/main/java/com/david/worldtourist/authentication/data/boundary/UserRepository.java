/*
 * Offers the same callback-based user operations as UserDataSource, plus fetchUser, which returns
 * GetUser.ResponseValues directly instead of through a callback. In DaggerLoginComponent a
 * repository is built from one local and one remote UserDataSource.
 */
package com.david.worldtourist.authentication.data.boundary;

import android.support.annotation.NonNull;

import com.david.worldtourist.authentication.domain.usecase.GetUser;
import com.david.worldtourist.authentication.domain.usecase.RemoveUser;
import com.david.worldtourist.authentication.domain.usecase.SaveUser;
import com.david.worldtourist.common.domain.UseCase;

public interface UserRepository {

    void getUser(@NonNull UseCase.Callback<GetUser.ResponseValues> callback);

    GetUser.ResponseValues fetchUser();

    void saveUser(@NonNull SaveUser.RequestValues requestValues, @NonNull UseCase.Callback<SaveUser.ResponseValues> callback);

    void removeUser(@NonNull RemoveUser.RequestValues requestValues, @NonNull UseCase.Callback<RemoveUser.ResponseValues> callback);
}
