package com.david.worldtourist.sensors.device.services;

public interface SensorListener {
    /**
     * Codes passed as sensorType to both callbacks. Data arrives as Object, so receivers must cast
     * it themselves.
     */
    int LOCATION_SENSOR = 0;
    int ORIENTATION_SENSOR = 1;

    /**
     * Notify when the sensor data has changed.
     *
     * @param sensorType indicates sensor that has changed
     * @param data contains the new sensor info
     */
    void onSensorDataChanged(int sensorType, Object data);

    /**
     * Notify when the sensor availability has changed.
     *
     * @param sensorType indicates sensor that has changed
     * @param isAvailable indicates if the sensor is available or not
     */
    void isSensorAvailable(int sensorType, boolean isAvailable);
}
