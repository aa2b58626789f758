/*
 * Declares how a sensor is connected, given a non-null listener and a service class, and how it is
 * disconnected.
 */
package com.david.arlocation.sensors.boundary;

import android.support.annotation.NonNull;

import com.david.arlocation.sensors.services.SensorListener;

public interface SensorController {

    void connectSensor(@NonNull final SensorListener sensorListener,
                       @NonNull final Class serviceClass);

    void disconnectSensor();

}
