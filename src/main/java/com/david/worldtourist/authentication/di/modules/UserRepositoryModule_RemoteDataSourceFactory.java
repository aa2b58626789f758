/*
 * Dagger factory for the @Remote UserDataSource binding. It holds only the module, since
 * remoteDataSource takes no arguments, and each get() asks the module for a fresh instance.
 */
package com.david.worldtourist.authentication.di.modules;

import com.david.worldtourist.authentication.data.boundary.UserDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserRepositoryModule_RemoteDataSourceFactory implements Factory<UserDataSource> {
  private final UserRepositoryModule module;

  public UserRepositoryModule_RemoteDataSourceFactory(UserRepositoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserDataSource get() {
    // A null from the module fails here with a NullPointerException before it can reach a
    // repository.
    return Preconditions.checkNotNull(
        module.remoteDataSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserDataSource> create(UserRepositoryModule module) {
    return new UserRepositoryModule_RemoteDataSourceFactory(module);
  }
}
