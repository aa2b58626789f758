/*
 * Creates RequestPermission use cases for Dagger. get() obtains a PermissionController from its
 * provider, passes it to the RequestPermission constructor, and returns the object after the
 * members injector has run on it. The static create() is the usual entry point and simply wraps
 * the constructor.
 */
package com.david.worldtourist.permissions.domain.usecase;

import com.david.worldtourist.permissions.device.boundary.PermissionController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RequestPermission_Factory implements Factory<RequestPermission> {
  private final MembersInjector<RequestPermission> requestPermissionMembersInjector;
  private final Provider<PermissionController> controllerProvider;

  public RequestPermission_Factory(
      MembersInjector<RequestPermission> requestPermissionMembersInjector,
      Provider<PermissionController> controllerProvider) {
    // These checks run only with assertions enabled; otherwise null arguments are stored as they
    // are.
    assert requestPermissionMembersInjector != null;
    this.requestPermissionMembersInjector = requestPermissionMembersInjector;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  /**
   * Not cached: each call yields a new RequestPermission.
   */
  @Override
  public RequestPermission get() {
    return MembersInjectors.injectMembers(
        requestPermissionMembersInjector, new RequestPermission(controllerProvider.get()));
  }

  public static Factory<RequestPermission> create(
      MembersInjector<RequestPermission> requestPermissionMembersInjector,
      Provider<PermissionController> controllerProvider) {
    return new RequestPermission_Factory(requestPermissionMembersInjector, controllerProvider);
  }
}
