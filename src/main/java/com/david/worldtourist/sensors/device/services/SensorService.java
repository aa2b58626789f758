package com.david.worldtourist.sensors.device.services;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.support.v4.content.ContextCompat;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.sensors.device.boundary.SensorController;
import com.david.worldtourist.sensors.domain.usecase.StartSensorService;

import java.util.Arrays;

/**
 * Bound service that feeds a {@link SensorListener}: {@link SensorListener#LOCATION_SENSOR}
 * data is an android.location.Location (GPS and network providers),
 * {@link SensorListener#ORIENTATION_SENSOR} data a float[3] of azimuth, pitch and roll in degrees
 * (rotation-vector sensor). Its methods are called on the main thread (SensorControllerImp does).
 */
public class SensorService extends Service
        implements SensorController, LocationListener, SensorEventListener {

    private static final String[] PROVIDERS =
            {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private static final long MIN_TIME_MS = 2000;
    private static final float MIN_DISTANCE_M = 5;

    private final IBinder binder = new ServiceBinder() {
        @Override
        public SensorController getService() {
            return SensorService.this;
        }
    };

    private LocationManager locationManager;
    private SensorManager sensorManager;
    private SensorListener locationListener;
    private SensorListener orientationListener;

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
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

    @Override
    public void connectSensor(@NonNull StartSensorService.RequestValues requestValues,
            @NonNull UseCase.Callback<StartSensorService.ResponseValues> callback) {
        int sensor = requestValues.getSensor();
        SensorListener listener = requestValues.getSensorListener();
        boolean connected;
        if (sensor == SensorListener.LOCATION_SENSOR) {
            connected = connectLocation(listener);
        } else if (sensor == SensorListener.ORIENTATION_SENSOR) {
            connected = connectOrientation(listener);
        } else {
            callback.onError("Unknown sensor " + sensor);
            return;
        }
        if (connected) {
            callback.onSuccess(new StartSensorService.ResponseValues(sensor));
        } else {
            listener.isSensorAvailable(sensor, false);
            callback.onError("Sensor " + sensor + " unavailable");
        }
    }

    @Override
    public void disconnectSensor() {
        if (locationListener != null) {
            locationManager.removeUpdates(this);
            locationListener = null;
        }
        if (orientationListener != null) {
            sensorManager.unregisterListener(this);
            orientationListener = null;
        }
    }

    private boolean connectLocation(SensorListener listener) {
        if (!isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                && !isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return false;
        }
        Location last = null;
        boolean registered = false;
        for (String provider : PROVIDERS) {
            try {
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this);
                registered = true;
                Location known = locationManager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // No such provider on the device, or only coarse permission for GPS.
            }
        }
        if (!registered) {
            return false;
        }
        locationListener = listener;
        listener.isSensorAvailable(SensorListener.LOCATION_SENSOR, isLocationEnabled());
        if (last != null) {
            listener.onSensorDataChanged(SensorListener.LOCATION_SENSOR, last);
        }
        return true;
    }

    private boolean connectOrientation(SensorListener listener) {
        Sensor rotation = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (rotation == null
                || !sensorManager.registerListener(this, rotation, SensorManager.SENSOR_DELAY_UI)) {
            return false;
        }
        orientationListener = listener;
        listener.isSensorAvailable(SensorListener.ORIENTATION_SENSOR, true);
        return true;
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(this, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isLocationEnabled() {
        for (String provider : PROVIDERS) {
            if (locationManager.isProviderEnabled(provider)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (locationListener != null) {
            locationListener.onSensorDataChanged(SensorListener.LOCATION_SENSOR, location);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
        if (locationListener != null) {
            locationListener.isSensorAvailable(SensorListener.LOCATION_SENSOR, true);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        if (locationListener != null) {
            locationListener.isSensorAvailable(SensorListener.LOCATION_SENSOR, isLocationEnabled());
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (orientationListener == null) {
            return;
        }
        float[] matrix = new float[9];
        // Some devices send 5 values, which older getRotationMatrixFromVector versions reject.
        SensorManager.getRotationMatrixFromVector(matrix,
                Arrays.copyOf(event.values, Math.min(4, event.values.length)));
        float[] orientation = SensorManager.getOrientation(matrix, new float[3]);
        for (int i = 0; i < orientation.length; i++) {
            orientation[i] = (float) Math.toDegrees(orientation[i]);
        }
        orientationListener.onSensorDataChanged(SensorListener.ORIENTATION_SENSOR, orientation);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
