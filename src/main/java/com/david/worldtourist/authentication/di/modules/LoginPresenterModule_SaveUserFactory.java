/*
 * Dagger factory for SaveUser. Each get() takes a UserRepository from its provider, passes it to
 * LoginPresenterModule.saveUser and returns the result after a null check.
 */
package com.david.worldtourist.authentication.di.modules;

import com.david.worldtourist.authentication.data.boundary.UserRepository;
import com.david.worldtourist.authentication.domain.usecase.SaveUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginPresenterModule_SaveUserFactory implements Factory<SaveUser> {
  private final LoginPresenterModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  public LoginPresenterModule_SaveUserFactory(
      LoginPresenterModule module, Provider<UserRepository> userRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SaveUser get() {
    // A new use case is built on every call, because this factory keeps no instance; any caching
    // must come from a provider wrapped around it. A null from the module throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.saveUser(userRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SaveUser> create(
      LoginPresenterModule module, Provider<UserRepository> userRepositoryProvider) {
    return new LoginPresenterModule_SaveUserFactory(module, userRepositoryProvider);
  }
}
