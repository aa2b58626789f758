/*
 * Produces RemoveUser use cases. Every get fetches a repository from the supplied provider, passes
 * it to the module's removeUser, and throws if the module returns null, so callers never get a
 * null use case.
 */
package com.david.worldtourist.common.di.modules;

import com.david.worldtourist.authentication.data.boundary.UserRepository;
import com.david.worldtourist.authentication.domain.usecase.RemoveUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomePresenterModule_RemoveUserFactory implements Factory<RemoveUser> {
  private final HomePresenterModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Keeps the provider instead of a repository, so nothing is built until get runs. The null
   * checks are enforced only when assertions are enabled.
   */
  public HomePresenterModule_RemoveUserFactory(
      HomePresenterModule module, Provider<UserRepository> userRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public RemoveUser get() {  
    // The repository provider in DaggerActivityComponent is uncached, so this repository is
    // separate from the one GetUser received for the same presenter.
    return Preconditions.checkNotNull(
        module.removeUser(userRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoveUser> create(
      HomePresenterModule module, Provider<UserRepository> userRepositoryProvider) {
    return new HomePresenterModule_RemoveUserFactory(module, userRepositoryProvider);
  }
}
