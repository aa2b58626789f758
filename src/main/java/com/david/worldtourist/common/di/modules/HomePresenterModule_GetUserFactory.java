/*
 * Produces GetUser use cases. Every get pulls a repository from the supplied provider, passes it
 * to the module's getUser, and throws if the module returns null, so callers never see a null use
 * case.
 */
package com.david.worldtourist.common.di.modules;

import com.david.worldtourist.authentication.data.boundary.UserRepository;
import com.david.worldtourist.authentication.domain.usecase.GetUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomePresenterModule_GetUserFactory implements Factory<GetUser> {
  private final HomePresenterModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Stores the provider rather than a repository, so no repository is built until get runs. Null
   * arguments are caught here only when assertions are enabled.
   */
  public HomePresenterModule_GetUserFactory(
      HomePresenterModule module, Provider<UserRepository> userRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUser get() {  
    // In DaggerActivityComponent the repository provider is not cached, so each call can also
    // build new local and remote data sources.
    return Preconditions.checkNotNull(
        module.getUser(userRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetUser> create(
      HomePresenterModule module, Provider<UserRepository> userRepositoryProvider) {
    return new HomePresenterModule_GetUserFactory(module, userRepositoryProvider);
  }
}
