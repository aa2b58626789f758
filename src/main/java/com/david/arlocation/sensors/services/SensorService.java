/*
 * Bound service that turns the rotation-vector sensor and the location providers into callbacks on
 * a single SensorListener. connectSensor first drops any earlier listener and registrations. It
 * then registers for rotation events and for updates from the network and GPS providers, and tells
 * the listener whether each source could be started. Rotation events are re-expressed for a camera
 * pointing out of the back of an upright device and delivered in degrees, while locations,
 * including cached last-known fixes, are passed on unchanged. disconnectSensor unregisters
 * everything and forgets the listener.
 */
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

import com.david.arlocation.sensors.boundary.SensorController;

/**
 * Bound service feeding one SensorListener: LOCATION_SENSOR data is a Location, ORIENTATION_SENSOR
 * data float[] {azimuth [0, 360), pitch (negative looking up)} in degrees of the back camera held
 * in portrait.
 */
public class SensorService extends Service
        implements SensorController, SensorEventListener, LocationListener {

    /**
     * Binder returned from onBind; its getService gives clients this service as a
     * SensorController.
     */
    private final IBinder binder = new ServiceBinder() {
        @Override
        public SensorController getService() {
            return SensorService.this;
        }
    };
    /**
     * Scratch arrays reused on every event: the device rotation matrix, the same rotation in
     * camera axes, and azimuth, pitch and roll in radians.
     */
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
    public void connectSensor(SensorListener sensorListener, Class serviceClass) {
        disconnectSensor();
        this.sensorListener = sensorListener;
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        // Orientation counts as available only if the device has the sensor and the registration
        // succeeded.
        sensorListener.isSensorAvailable(SensorListener.ORIENTATION_SENSOR, sensor != null
                && sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME));
        boolean locationAvailable = false;
        try {
            // Each enabled provider is requested separately, so fixes from either one reach the
            // listener.
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER,
                    LocationManager.GPS_PROVIDER}) {
                if (locationManager.isProviderEnabled(provider)) {
                    // Requests updates with a minimum of 1000 ms and 1 metre between them.
                    locationManager.requestLocationUpdates(provider, 1000, 1, this);
                    locationAvailable = true;
                    Location last = locationManager.getLastKnownLocation(provider);
                    if (last != null) {
                        // Delivers a cached fix at once, so markers can be placed before the first
                        // fresh update arrives.
                        onLocationChanged(last);
                    }
                }
            }
        } catch (SecurityException e) {
            // Without location permission these calls throw. Location is then reported
            // unavailable, even if one provider had already been requested.
            locationAvailable = false;
        }
        sensorListener.isSensorAvailable(SensorListener.LOCATION_SENSOR, locationAvailable);
    }

    @Override
    public void disconnectSensor() {
        sensorManager.unregisterListener(this);
        locationManager.removeUpdates(this);
        sensorListener = null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        SensorManager.getRotationMatrixFromVector(rotation, event.values);
        // Mapping X to X and Y to Z expresses the rotation for an upright device, so azimuth
        // follows where the back camera points rather than the top edge of a flat device.
        SensorManager.remapCoordinateSystem(rotation, SensorManager.AXIS_X, SensorManager.AXIS_Z,
                cameraRotation);
        SensorManager.getOrientation(cameraRotation, orientation);
        // Azimuth is shifted from radians in (-180°, 180°] to [0, 360), so -90 becomes 270. Pitch
        // is passed in degrees without a shift.
        sensorListener.onSensorDataChanged(SensorListener.ORIENTATION_SENSOR, new float[]{
                ((float) Math.toDegrees(orientation[0]) + 360) % 360,
                (float) Math.toDegrees(orientation[1])});
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onLocationChanged(Location location) {
        sensorListener.onSensorDataChanged(SensorListener.LOCATION_SENSOR, location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
