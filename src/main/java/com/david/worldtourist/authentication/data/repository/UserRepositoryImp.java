/*
 * Joins the local and remote user sources. Reads and saves go only to the local store. Removal
 * deletes remotely first and clears local data only once that succeeds. fetchUser offers a read
 * that returns its result directly, on top of the callback API.
 */
package com.david.worldtourist.authentication.data.repository;

import com.david.worldtourist.authentication.data.boundary.UserDataSource;
import com.david.worldtourist.authentication.data.boundary.UserRepository;
import com.david.worldtourist.authentication.domain.usecase.GetUser;
import com.david.worldtourist.authentication.domain.usecase.RemoveUser;
import com.david.worldtourist.authentication.domain.usecase.SaveUser;
import com.david.worldtourist.common.domain.UseCase;

public class UserRepositoryImp implements UserRepository {

    private final UserDataSource localDataSource;
    private final UserDataSource remoteDataSource;

    public UserRepositoryImp(UserDataSource localDataSource, UserDataSource remoteDataSource) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public void getUser(UseCase.Callback<GetUser.ResponseValues> callback) {
        localDataSource.getUser(callback);
    }

    @Override
    public GetUser.ResponseValues fetchUser() {
        // A one-slot array, so the anonymous callback can store a result that the method then
        // returns.
        GetUser.ResponseValues[] answer = new GetUser.ResponseValues[1];
        // answer[0] is read right after this call. A result is captured only if the source calls
        // back before returning; an error or a later callback leaves it null.
        localDataSource.getUser(new UseCase.Callback<GetUser.ResponseValues>() {
            @Override
            public void onSuccess(GetUser.ResponseValues response) {
                answer[0] = response;
            }

            @Override
            public void onError(String error) {
            }
        });
        // With UserLocalDataSource, null here means no id is stored.
        return answer[0];
    }

    @Override
    public void saveUser(SaveUser.RequestValues requestValues,
                         UseCase.Callback<SaveUser.ResponseValues> callback) {
        localDataSource.saveUser(requestValues, callback);
    }

    @Override
    public void removeUser(RemoveUser.RequestValues requestValues,
                           UseCase.Callback<RemoveUser.ResponseValues> callback) {
        // Remote comes first. If that deletion fails, local data stays, and the caller hears only
        // the remote error.
        remoteDataSource.removeUser(requestValues,
                new UseCase.Callback<RemoveUser.ResponseValues>() {
                    @Override
                    public void onSuccess(RemoveUser.ResponseValues response) {
                        // The caller's own callback is passed on, so the local removal's success
                        // is what the caller finally sees.
                        localDataSource.removeUser(requestValues, callback);
                    }

                    @Override
                    public void onError(String error) {
                        callback.onError(error);
                    }
                });
    }
}
