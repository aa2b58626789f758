/*
 * Builds IsNetworkAvailable instances for Dagger. Each get() takes a PermissionController from the
 * stored provider, passes it to the IsNetworkAvailable constructor, runs the members injector on
 * the new object and returns it. Both collaborators are fixed at construction and shared by every
 * call.
 */
package com.david.worldtourist.permissions.domain.usecase;

import com.david.worldtourist.permissions.device.boundary.PermissionController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IsNetworkAvailable_Factory implements Factory<IsNetworkAvailable> {
  private final MembersInjector<IsNetworkAvailable> isNetworkAvailableMembersInjector;
  private final Provider<PermissionController> controllerProvider;

  public IsNetworkAvailable_Factory(
      MembersInjector<IsNetworkAvailable> isNetworkAvailableMembersInjector,
      Provider<PermissionController> controllerProvider) {
    // These asserts reject null collaborators only when the JVM runs with assertions enabled;
    // otherwise a null is stored and fails later inside get().
    assert isNetworkAvailableMembersInjector != null;
    this.isNetworkAvailableMembersInjector = isNetworkAvailableMembersInjector;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  /**
   * A new IsNetworkAvailable is constructed on each call; nothing is cached here.
   */
  @Override
  public IsNetworkAvailable get() {
    return MembersInjectors.injectMembers(
        isNetworkAvailableMembersInjector, new IsNetworkAvailable(controllerProvider.get()));
  }

  public static Factory<IsNetworkAvailable> create(
      MembersInjector<IsNetworkAvailable> isNetworkAvailableMembersInjector,
      Provider<PermissionController> controllerProvider) {
    return new IsNetworkAvailable_Factory(isNetworkAvailableMembersInjector, controllerProvider);
  }
}
