/*
 * Builds a StopSensorService use case around a SensorController from its provider, then runs the
 * members injector on it before returning it. Each get() creates a new use case. Whether stopping
 * reaches the same controller that StartSensorService connected depends on the provider handing
 * both the same instance.
 */
package com.david.worldtourist.sensors.domain.usecase;

import com.david.worldtourist.sensors.device.boundary.SensorController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StopSensorService_Factory implements Factory<StopSensorService> {
  private final MembersInjector<StopSensorService> stopSensorServiceMembersInjector;
  private final Provider<SensorController> sensorControllerProvider;

  /**
   * Without assertions enabled, a null argument is stored silently and breaks only when get() is
   * called.
   */
  public StopSensorService_Factory(
      MembersInjector<StopSensorService> stopSensorServiceMembersInjector,
      Provider<SensorController> sensorControllerProvider) {
    assert stopSensorServiceMembersInjector != null;
    this.stopSensorServiceMembersInjector = stopSensorServiceMembersInjector;
    assert sensorControllerProvider != null;
    this.sensorControllerProvider = sensorControllerProvider;
  }

  @Override
  public StopSensorService get() {  
    // The controller provider is queried first, then the use case is constructed, injected and
    // returned as the same object.
    return MembersInjectors.injectMembers(stopSensorServiceMembersInjector, new StopSensorService(sensorControllerProvider.get()));
  }

  public static Factory<StopSensorService> create(MembersInjector<StopSensorService> stopSensorServiceMembersInjector, Provider<SensorController> sensorControllerProvider) {  
    return new StopSensorService_Factory(stopSensorServiceMembersInjector, sensorControllerProvider);
  }
}
