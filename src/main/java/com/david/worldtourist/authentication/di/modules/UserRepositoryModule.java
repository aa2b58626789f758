/*
 * Dagger module that wires the user repository. It supplies a UserDataSource tagged @Local, built
 * from an injected Context, another tagged @Remote, and a UserRepository built from both.
 */
package com.david.worldtourist.authentication.di.modules;

import android.content.Context;

import com.david.worldtourist.authentication.data.boundary.UserDataSource;
import com.david.worldtourist.authentication.data.boundary.UserRepository;
import com.david.worldtourist.authentication.data.local.UserLocalDataSource;
import com.david.worldtourist.authentication.data.remote.UserRemoteDataSource;
import com.david.worldtourist.authentication.data.repository.UserRepositoryImp;
import com.david.worldtourist.common.di.qualifiers.Local;
import com.david.worldtourist.common.di.qualifiers.Remote;

import dagger.Module;
import dagger.Provides;

@Module
public class UserRepositoryModule {

    @Provides
    @Local
    public UserDataSource localDataSource(Context context) {
        return new UserLocalDataSource(context);
    }

    @Provides
    @Remote
    public UserDataSource remoteDataSource() {
        return new UserRemoteDataSource();
    }

    /**
     * The qualifiers decide which UserDataSource binding fills each parameter, so swapping them
     * would pass the local source in as the remote one. None of these bindings is scoped, so each
     * request builds new objects.
     */
    @Provides
    public UserRepository userRepository(@Local UserDataSource localDataSource,
            @Remote UserDataSource remoteDataSource) {
        return new UserRepositoryImp(localDataSource, remoteDataSource);
    }
}
