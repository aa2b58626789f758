/*
 * Creates a GetUser use case on request. It asks the provider for a user repository and passes it
 * to the module's getUser method. Each get fetches the repository again and builds a new use case,
 * and a null result is rejected with a NullPointerException.
 */
package com.david.worldtourist.authentication.di.modules;

import com.david.worldtourist.authentication.data.boundary.UserRepository;
import com.david.worldtourist.authentication.domain.usecase.GetUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginPresenterModule_GetUserFactory implements Factory<GetUser> {
  private final LoginPresenterModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  public LoginPresenterModule_GetUserFactory(
      LoginPresenterModule module, Provider<UserRepository> userRepositoryProvider) {
    // Constructor arguments are checked only with assert, which runs only when assertions are
    // enabled.
    assert module != null;
    this.module = module;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUser get() {
    // The repository is requested on every call, so any sharing of it depends on how its provider
    // is bound.
    return Preconditions.checkNotNull(
        module.getUser(userRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory each time; callers keep the instance they need.
   */
  public static Factory<GetUser> create(
      LoginPresenterModule module, Provider<UserRepository> userRepositoryProvider) {
    return new LoginPresenterModule_GetUserFactory(module, userRepositoryProvider);
  }
}
