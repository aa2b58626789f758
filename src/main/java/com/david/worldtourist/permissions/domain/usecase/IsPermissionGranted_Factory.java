/*
 * Produces IsPermissionGranted use cases. On each get() it asks the PermissionController provider
 * for a controller, constructs the use case around it, then hands the result to the members
 * injector before returning it. The injector and provider are stored once in the constructor and
 * reused for every request.
 */
package com.david.worldtourist.permissions.domain.usecase;

import com.david.worldtourist.permissions.device.boundary.PermissionController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IsPermissionGranted_Factory implements Factory<IsPermissionGranted> {
  private final MembersInjector<IsPermissionGranted> isPermissionGrantedMembersInjector;
  private final Provider<PermissionController> controllerProvider;

  public IsPermissionGranted_Factory(
      MembersInjector<IsPermissionGranted> isPermissionGrantedMembersInjector,
      Provider<PermissionController> controllerProvider) {
    // The asserts check for null only when assertions are enabled at runtime, so a null provider
    // would otherwise surface as an exception on the first get().
    assert isPermissionGrantedMembersInjector != null;
    this.isPermissionGrantedMembersInjector = isPermissionGrantedMembersInjector;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  /**
   * Every call builds a fresh use case, so whether callers share a controller depends only on the
   * provider passed in.
   */
  @Override
  public IsPermissionGranted get() {
    return MembersInjectors.injectMembers(
        isPermissionGrantedMembersInjector, new IsPermissionGranted(controllerProvider.get()));
  }

  public static Factory<IsPermissionGranted> create(
      MembersInjector<IsPermissionGranted> isPermissionGrantedMembersInjector,
      Provider<PermissionController> controllerProvider) {
    return new IsPermissionGranted_Factory(isPermissionGrantedMembersInjector, controllerProvider);
  }
}
