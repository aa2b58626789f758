/*
 * Dagger factory that builds a new AuthResult on every get(). It constructs the use case with a
 * controller from its provider and then runs the members injector on that instance.
 */
package com.david.worldtourist.authentication.domain.usecase;

import com.david.worldtourist.authentication.data.boundary.AuthenticationController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AuthResult_Factory implements Factory<AuthResult> {
  private final MembersInjector<AuthResult> authResultMembersInjector;

  private final Provider<AuthenticationController> controllerProvider;

  public AuthResult_Factory(
      MembersInjector<AuthResult> authResultMembersInjector,
      Provider<AuthenticationController> controllerProvider) {
    assert authResultMembersInjector != null;
    this.authResultMembersInjector = authResultMembersInjector;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public AuthResult get() {
    // Construction comes first and member injection second, so injected fields are set only after
    // the constructor has run. The same instance is then returned.
    return MembersInjectors.injectMembers(
        authResultMembersInjector, new AuthResult(controllerProvider.get()));
  }

  public static Factory<AuthResult> create(
      MembersInjector<AuthResult> authResultMembersInjector,
      Provider<AuthenticationController> controllerProvider) {
    return new AuthResult_Factory(authResultMembersInjector, controllerProvider);
  }
}
