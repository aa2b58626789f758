/*
 * Dagger factory for UserRepository. Each get() pulls one local and one remote UserDataSource from
 * their providers and passes them, in that order, to UserRepositoryModule.userRepository. The
 * factory holds only providers, so the sources and the repository are created when get() runs, not
 * when the factory is built.
 */
package com.david.worldtourist.authentication.di.modules;

import com.david.worldtourist.authentication.data.boundary.UserDataSource;
import com.david.worldtourist.authentication.data.boundary.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserRepositoryModule_UserRepositoryFactory implements Factory<UserRepository> {
  private final UserRepositoryModule module;

  private final Provider<UserDataSource> localDataSourceProvider;

  private final Provider<UserDataSource> remoteDataSourceProvider;

  /**
   * Both providers have the same type, so only the parameter position keeps local and remote
   * apart. Callers must pass them in the order the module method expects.
   */
  public UserRepositoryModule_UserRepositoryFactory(
      UserRepositoryModule module,
      Provider<UserDataSource> localDataSourceProvider,
      Provider<UserDataSource> remoteDataSourceProvider) {
    assert module != null;
    this.module = module;
    assert localDataSourceProvider != null;
    this.localDataSourceProvider = localDataSourceProvider;
    assert remoteDataSourceProvider != null;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public UserRepository get() {
    // Both providers are asked on every call, so two get() calls yield two repositories with
    // separate sources unless those providers cache.
    return Preconditions.checkNotNull(
        module.userRepository(localDataSourceProvider.get(), remoteDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserRepository> create(
      UserRepositoryModule module,
      Provider<UserDataSource> localDataSourceProvider,
      Provider<UserDataSource> remoteDataSourceProvider) {
    return new UserRepositoryModule_UserRepositoryFactory(
        module, localDataSourceProvider, remoteDataSourceProvider);
  }
}
