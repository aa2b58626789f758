/*
 * Supplies the PermissionController binding by calling the module's permissionController() on
 * every get(). The module is fixed at construction, and a null result is turned into an exception
 * instead of being passed to whatever depends on it.
 */
package com.david.worldtourist.permissions.di.modules;

import com.david.worldtourist.permissions.device.boundary.PermissionController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionControllerModule_PermissionControllerFactory
    implements Factory<PermissionController> {
  private final PermissionControllerModule module;

  public PermissionControllerModule_PermissionControllerFactory(PermissionControllerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PermissionController get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.permissionController(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionController> create(PermissionControllerModule module) {
    return new PermissionControllerModule_PermissionControllerFactory(module);
  }
}
