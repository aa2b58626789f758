/*
 * Dagger factory for the @Local UserDataSource binding. Every get() takes a Context from its
 * provider, passes it to UserRepositoryModule.localDataSource and rejects a null result.
 */
package com.david.worldtourist.authentication.di.modules;

import android.content.Context;

import com.david.worldtourist.authentication.data.boundary.UserDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserRepositoryModule_LocalDataSourceFactory implements Factory<UserDataSource> {
  private final UserRepositoryModule module;

  private final Provider<Context> contextProvider;

  public UserRepositoryModule_LocalDataSourceFactory(
      UserRepositoryModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserDataSource get() {
    // The Context provider is read on each call, not once in the constructor, so every request
    // builds a new local source around the Context the provider gives at that moment.
    return Preconditions.checkNotNull(
        module.localDataSource(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserDataSource> create(
      UserRepositoryModule module, Provider<Context> contextProvider) {
    return new UserRepositoryModule_LocalDataSourceFactory(module, contextProvider);
  }
}
