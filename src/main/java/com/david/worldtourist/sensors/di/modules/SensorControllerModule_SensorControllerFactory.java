/*
 * Supplies a SensorController by passing the current Context to
 * SensorControllerModule.sensorController, which wraps it in a SensorControllerImp. It throws
 * NullPointerException if that call returns null. Each get() goes back to the module, and this
 * class itself keeps no instance.
 */
package com.david.worldtourist.sensors.di.modules;

import android.content.Context;

import com.david.worldtourist.sensors.device.boundary.SensorController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SensorControllerModule_SensorControllerFactory implements Factory<SensorController> {
  private final SensorControllerModule module;
  private final Provider<Context> contextProvider;

  /**
   * Null checks apply only when assertions are enabled.
   */
  public SensorControllerModule_SensorControllerFactory(SensorControllerModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SensorController get() {  
    return Preconditions.checkNotNull(
        module.sensorController(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SensorController> create(SensorControllerModule module, Provider<Context> contextProvider) {  
    return new SensorControllerModule_SensorControllerFactory(module, contextProvider);
  }
}
