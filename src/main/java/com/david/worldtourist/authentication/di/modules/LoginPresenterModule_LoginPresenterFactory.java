/*
 * Builds the login presenter on request. It holds one provider for each dependency. On every get
 * it pulls a value from each provider and passes them all to the module's loginPresenter method.
 * Nothing is cached, so each call yields a new presenter, and its use cases and handler are as
 * fresh or shared as their providers make them. A null from the module raises a
 * NullPointerException with a fixed message.
 */
package com.david.worldtourist.authentication.di.modules;

import com.david.worldtourist.authentication.domain.usecase.AuthResult;
import com.david.worldtourist.authentication.domain.usecase.DoLogin;
import com.david.worldtourist.authentication.domain.usecase.GetUser;
import com.david.worldtourist.authentication.domain.usecase.SaveUser;
import com.david.worldtourist.authentication.presentation.boundary.LoginPresenter;
import com.david.worldtourist.authentication.presentation.boundary.LoginView;
import com.david.worldtourist.common.domain.UseCaseHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginPresenterModule_LoginPresenterFactory
    implements Factory<LoginPresenter<LoginView>> {
  private final LoginPresenterModule module;

  private final Provider<UseCaseHandler> useCaseHandlerProvider;

  private final Provider<DoLogin> doLoginProvider;

  private final Provider<AuthResult> authResultProvider;

  private final Provider<GetUser> getUserProvider;

  private final Provider<SaveUser> saveUserProvider;

  /**
   * Null arguments are caught only by assert. With assertions disabled, a null provider fails
   * later, in get.
   */
  public LoginPresenterModule_LoginPresenterFactory(
      LoginPresenterModule module,
      Provider<UseCaseHandler> useCaseHandlerProvider,
      Provider<DoLogin> doLoginProvider,
      Provider<AuthResult> authResultProvider,
      Provider<GetUser> getUserProvider,
      Provider<SaveUser> saveUserProvider) {
    assert module != null;
    this.module = module;
    assert useCaseHandlerProvider != null;
    this.useCaseHandlerProvider = useCaseHandlerProvider;
    assert doLoginProvider != null;
    this.doLoginProvider = doLoginProvider;
    assert authResultProvider != null;
    this.authResultProvider = authResultProvider;
    assert getUserProvider != null;
    this.getUserProvider = getUserProvider;
    assert saveUserProvider != null;
    this.saveUserProvider = saveUserProvider;
  }

  @Override
  public LoginPresenter<LoginView> get() {
    // Values are pulled in the order the module method declares its parameters, and each provider
    // is asked exactly once per get.
    return Preconditions.checkNotNull(
        module.loginPresenter(
            useCaseHandlerProvider.get(),
            doLoginProvider.get(),
            authResultProvider.get(),
            getUserProvider.get(),
            saveUserProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory each time; callers keep the instance they need.
   */
  public static Factory<LoginPresenter<LoginView>> create(
      LoginPresenterModule module,
      Provider<UseCaseHandler> useCaseHandlerProvider,
      Provider<DoLogin> doLoginProvider,
      Provider<AuthResult> authResultProvider,
      Provider<GetUser> getUserProvider,
      Provider<SaveUser> saveUserProvider) {
    return new LoginPresenterModule_LoginPresenterFactory(
        module, useCaseHandlerProvider, doLoginProvider, authResultProvider, getUserProvider,
        saveUserProvider);
  }
}
