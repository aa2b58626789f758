package com.david.arlocation.sensors.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;

import com.david.arlocation.sensors.boundary.SensorController;

import java.util.Arrays;

/**
 * Bound service that feeds one SensorListener with LOCATION_SENSOR data (android.location.Location
 * from the GPS and network providers) and ORIENTATION_SENSOR data (float[] {azimuth, pitch, roll}
 * in degrees of the back camera held in portrait, azimuth in [0, 360), pitch negative while the
 * camera looks up), from the rotation-vector sensor.
 */
public class SensorService extends Service
        implements SensorController, SensorEventListener, LocationListener {

    private static final String[] PROVIDERS =
            {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private static final long MIN_TIME = 1000;
    private static final float MIN_DISTANCE = 1;

    private final IBinder binder = new ServiceBinder() {
        @Override
        public SensorController getService() {
            return SensorService.this;
        }
    };
    private final float[] rotation = new float[9];
    private final float[] cameraRotation = new float[9];
    private final float[] orientation = new float[3];
    private SensorManager sensorManager;
    private LocationManager locationManager;
    private SensorListener sensorListener;

    @Override
    public void onCreate() {
        super.onCreate();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        disconnectSensor();
        super.onDestroy();
    }

    /**
     * Starts both sensors for the listener (replacing any previous one) and reports, for each,
     * whether it is available.
     */
    @Override
    public void connectSensor(@NonNull SensorListener sensorListener, @NonNull Class serviceClass) {
        disconnectSensor();
        this.sensorListener = sensorListener;

        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        sensorListener.isSensorAvailable(SensorListener.ORIENTATION_SENSOR, sensor != null
                && sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME));

        boolean locationAvailable = false;
        Location lastLocation = null;
        for (String provider : PROVIDERS) {
            try {
                if (locationManager.isProviderEnabled(provider)) {
                    locationManager.requestLocationUpdates(provider, MIN_TIME, MIN_DISTANCE, this);
                    locationAvailable = true;
                    Location location = locationManager.getLastKnownLocation(provider);
                    if (location != null
                            && (lastLocation == null || location.getTime() > lastLocation.getTime())) {
                        lastLocation = location;
                    }
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // No location permission, or no such provider on this device.
            }
        }
        sensorListener.isSensorAvailable(SensorListener.LOCATION_SENSOR, locationAvailable);
        if (lastLocation != null) {
            onLocationChanged(lastLocation);
        }
    }

    @Override
    public void disconnectSensor() {
        if (sensorListener != null) {
            sensorManager.unregisterListener(this);
            locationManager.removeUpdates(this);
            sensorListener = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (sensorListener == null || event.sensor.getType() != Sensor.TYPE_ROTATION_VECTOR) {
            return;
        }
        // Some devices send more than the 4 values older platforms accept.
        SensorManager.getRotationMatrixFromVector(rotation,
                Arrays.copyOf(event.values, Math.min(event.values.length, 4)));
        SensorManager.remapCoordinateSystem(rotation, SensorManager.AXIS_X, SensorManager.AXIS_Z,
                cameraRotation);
        SensorManager.getOrientation(cameraRotation, orientation);
        sensorListener.onSensorDataChanged(SensorListener.ORIENTATION_SENSOR, new float[]{
                ((float) Math.toDegrees(orientation[0]) + 360) % 360,
                (float) Math.toDegrees(orientation[1]),
                (float) Math.toDegrees(orientation[2])});
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onLocationChanged(Location location) {
        if (sensorListener != null) {
            sensorListener.onSensorDataChanged(SensorListener.LOCATION_SENSOR, location);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
        if (sensorListener != null) {
            sensorListener.isSensorAvailable(SensorListener.LOCATION_SENSOR, true);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        if (sensorListener != null) {
            sensorListener.isSensorAvailable(SensorListener.LOCATION_SENSOR,
                    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                            || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        }
    }
}
