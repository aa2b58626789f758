/*
 * Dagger factory that builds a new DoLogin on every get(). It constructs the use case with a
 * controller from its provider and then runs the members injector on that instance.
 */
package com.david.worldtourist.authentication.domain.usecase;

import com.david.worldtourist.authentication.data.boundary.AuthenticationController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DoLogin_Factory implements Factory<DoLogin> {
  private final MembersInjector<DoLogin> doLoginMembersInjector;

  private final Provider<AuthenticationController> controllerProvider;

  public DoLogin_Factory(
      MembersInjector<DoLogin> doLoginMembersInjector,
      Provider<AuthenticationController> controllerProvider) {
    assert doLoginMembersInjector != null;
    this.doLoginMembersInjector = doLoginMembersInjector;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public DoLogin get() {
    // Member injection runs after the constructor on the same object, so a field set by injection
    // is not yet available inside the constructor.
    return MembersInjectors.injectMembers(
        doLoginMembersInjector, new DoLogin(controllerProvider.get()));
  }

  public static Factory<DoLogin> create(
      MembersInjector<DoLogin> doLoginMembersInjector,
      Provider<AuthenticationController> controllerProvider) {
    return new DoLogin_Factory(doLoginMembersInjector, controllerProvider);
  }
}
