package com.david.worldtourist.authentication.data.repository;

import android.support.annotation.NonNull;

import com.david.worldtourist.authentication.data.boundary.UserDataSource;
import com.david.worldtourist.authentication.data.boundary.UserRepository;
import com.david.worldtourist.authentication.domain.usecase.GetUser;
import com.david.worldtourist.authentication.domain.usecase.RemoveUser;
import com.david.worldtourist.authentication.domain.usecase.SaveUser;
import com.david.worldtourist.common.domain.UseCase;

/**
 * The user is read from the local source first, else from the account store (and then kept
 * locally). Saving needs the user to be the signed-in account; removing deletes the account
 * before the local copy.
 */
public class UserRepositoryImp implements UserRepository {

    private final UserDataSource localDataSource;
    private final UserDataSource remoteDataSource;

    public UserRepositoryImp(UserDataSource localDataSource, UserDataSource remoteDataSource) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public void getUser(@NonNull final UseCase.Callback<GetUser.ResponseValues> callback) {
        localDataSource.getUser(new UseCase.Callback<GetUser.ResponseValues>() {
            @Override
            public void onSuccess(GetUser.ResponseValues response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(String error) {
                remoteDataSource.getUser(new UseCase.Callback<GetUser.ResponseValues>() {
                    @Override
                    public void onSuccess(final GetUser.ResponseValues response) {
                        localDataSource.saveUser(new SaveUser.RequestValues(response.getUser()),
                                new UseCase.Callback<SaveUser.ResponseValues>() {
                                    @Override
                                    public void onSuccess(SaveUser.ResponseValues saved) {
                                        callback.onSuccess(response);
                                    }

                                    @Override
                                    public void onError(String error) {
                                        callback.onSuccess(response);
                                    }
                                });
                    }

                    @Override
                    public void onError(String error) {
                        callback.onError(error);
                    }
                });
            }
        });
    }

    /**
     * Answers the locally kept user (null for none); the local source answers before returning.
     */
    @Override
    public GetUser.ResponseValues fetchUser() {
        final GetUser.ResponseValues[] answer = {new GetUser.ResponseValues(null)};
        localDataSource.getUser(new UseCase.Callback<GetUser.ResponseValues>() {
            @Override
            public void onSuccess(GetUser.ResponseValues response) {
                answer[0] = response;
            }

            @Override
            public void onError(String error) {
            }
        });
        return answer[0];
    }

    @Override
    public void saveUser(@NonNull final SaveUser.RequestValues requestValues,
                         @NonNull final UseCase.Callback<SaveUser.ResponseValues> callback) {
        remoteDataSource.saveUser(requestValues, new UseCase.Callback<SaveUser.ResponseValues>() {
            @Override
            public void onSuccess(SaveUser.ResponseValues response) {
                localDataSource.saveUser(requestValues, callback);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }

    @Override
    public void removeUser(@NonNull final RemoveUser.RequestValues requestValues,
                           @NonNull final UseCase.Callback<RemoveUser.ResponseValues> callback) {
        remoteDataSource.removeUser(requestValues,
                new UseCase.Callback<RemoveUser.ResponseValues>() {
                    @Override
                    public void onSuccess(RemoveUser.ResponseValues response) {
                        localDataSource.removeUser(requestValues, callback);
                    }

                    @Override
                    public void onError(String error) {
                        callback.onError(error);
                    }
                });
    }
}
