/*
 * Callback for sensor availability and sensor data; the two int constants say which sensor each
 * call is about.
 */
package com.david.arlocation.sensors.services;

public interface SensorListener {

    int LOCATION_SENSOR = 0;
    int ORIENTATION_SENSOR = 1;

    void isSensorAvailable(int sensor, boolean isAvailable);

    void onSensorDataChanged(int sensor, Object values);

}
