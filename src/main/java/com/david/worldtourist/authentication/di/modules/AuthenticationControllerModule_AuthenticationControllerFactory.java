/*
 * Supplies the authentication controller on demand. Every get calls the module's provider method
 * and rejects a null result with a NullPointerException.
 */
package com.david.worldtourist.authentication.di.modules;

import com.david.worldtourist.authentication.data.boundary.AuthenticationController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationControllerModule_AuthenticationControllerFactory
    implements Factory<AuthenticationController> {
  private final AuthenticationControllerModule module;

  public AuthenticationControllerModule_AuthenticationControllerFactory(
      AuthenticationControllerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AuthenticationController get() {
    // get always calls the module again; this class keeps no instance of its own.
    return Preconditions.checkNotNull(
        module.authenticationController(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call returns a new factory around the given module.
   */
  public static Factory<AuthenticationController> create(AuthenticationControllerModule module) {
    return new AuthenticationControllerModule_AuthenticationControllerFactory(module);
  }
}
