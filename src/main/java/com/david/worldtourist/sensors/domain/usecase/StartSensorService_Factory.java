/*
 * Builds a StartSensorService use case around a SensorController taken from its provider, then
 * lets the members injector fill any injected members before returning it. Every get() makes a
 * fresh use case. The controller is shared with other users, such as StopSensorService, only if
 * the provider returns a shared one.
 */
package com.david.worldtourist.sensors.domain.usecase;

import com.david.worldtourist.sensors.device.boundary.SensorController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StartSensorService_Factory implements Factory<StartSensorService> {
  private final MembersInjector<StartSensorService> startSensorServiceMembersInjector;
  private final Provider<SensorController> sensorControllerProvider;

  /**
   * The asserts run only with assertions enabled; otherwise a null injector or provider is kept
   * and fails on the first get().
   */
  public StartSensorService_Factory(
      MembersInjector<StartSensorService> startSensorServiceMembersInjector,
      Provider<SensorController> sensorControllerProvider) {
    assert startSensorServiceMembersInjector != null;
    this.startSensorServiceMembersInjector = startSensorServiceMembersInjector;
    assert sensorControllerProvider != null;
    this.sensorControllerProvider = sensorControllerProvider;
  }

  @Override
  public StartSensorService get() {  
    // The controller is requested before the constructor runs, and injectMembers returns that same
    // new instance once injection is done.
    return MembersInjectors.injectMembers(startSensorServiceMembersInjector, new StartSensorService(sensorControllerProvider.get()));
  }

  public static Factory<StartSensorService> create(MembersInjector<StartSensorService> startSensorServiceMembersInjector, Provider<SensorController> sensorControllerProvider) {  
    return new StartSensorService_Factory(startSensorServiceMembersInjector, sensorControllerProvider);
  }
}
