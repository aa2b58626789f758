/*
 * Bound service that turns device sensors into SensorListener callbacks. connectSensor chooses by
 * request: an orientation request registers the rotation-vector sensor, and any other request
 * starts location updates from the GPS and network providers. Each kind keeps its own listener
 * field, so one client can hold both at once, and readings and availability go only to the
 * matching listener. disconnectSensor stops all updates and clears both listeners.
 */
package com.david.worldtourist.sensors.device.services;

import android.app.Service;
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

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.sensors.device.boundary.SensorController;
import com.david.worldtourist.sensors.domain.usecase.StartSensorService;

public class SensorService extends Service
        implements SensorController, LocationListener, SensorEventListener {

    /**
     * Order matters for seeding: the first provider that registers and has a last known location
     * supplies the initial reading; onProviderEnabled checks both entries.
     */
    private static final String[] PROVIDERS =
            {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private LocationManager locationManager;
    private SensorManager sensorManager;
    private SensorListener listener;
    private SensorListener orientationListener;

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ServiceBinder() {
            @Override
            public SensorController getService() {
                return SensorService.this;
            }
        };
    }

    @Override
    public void connectSensor(StartSensorService.RequestValues requestValues,
            UseCase.Callback<StartSensorService.ResponseValues> callback) {
        // Orientation requests return early; availability is reported to the listener first, even
        // when the sensor is missing and the callback then gets an error.
        if (requestValues.getSensor() == SensorListener.ORIENTATION_SENSOR) {
            Sensor rotation = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            orientationListener = requestValues.getSensorListener();
            orientationListener.isSensorAvailable(SensorListener.ORIENTATION_SENSOR,
                    rotation != null);
            if (rotation == null) {
                callback.onError("No rotation vector sensor");
                return;
            }
            // SENSOR_DELAY_UI gives a rate suited to screen updates; readings arrive in
            // onSensorChanged.
            sensorManager.registerListener(this, rotation, SensorManager.SENSOR_DELAY_UI);
            callback.onSuccess(new StartSensorService.ResponseValues());
            return;
        }
        listener = requestValues.getSensorListener();
        Location last = null;
        for (String provider : PROVIDERS) {
            try {
                // Updates come at most every 2000 ms and after at least 5 m of movement; a
                // provider the device lacks throws IllegalArgumentException and is skipped, so the
                // other can still register.
                locationManager.requestLocationUpdates(provider, 2000, 5, this);
            } catch (IllegalArgumentException noSuchProvider) {
                continue;
            }
            if (last == null) {
                last = locationManager.getLastKnownLocation(provider);
            }
        }
        // Reports whether either provider is on right after registering, since onProviderEnabled
        // itself only fires on later changes.
        onProviderEnabled(null);
        if (last != null) {
            // Sends the cached location at once so the client has one before the first update
            // arrives; with none from any provider it simply waits.
            onLocationChanged(last);
        }
        // Location requests always report success; availability reaches the client through
        // isSensorAvailable instead.
        callback.onSuccess(new StartSensorService.ResponseValues());
    }

    @Override
    public void disconnectSensor() {
        // Stops both kinds at once; clearing the listeners also silences any callback that still
        // arrives afterwards.
        locationManager.removeUpdates(this);
        sensorManager.unregisterListener(this);
        listener = null;
        orientationListener = null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // A 3x3 rotation matrix (9 values) is built from the rotation vector, then reduced to
        // azimuth, pitch and roll in radians, which are converted to degrees; e.g. π/2 becomes 90.
        float[] rotation = new float[9];
        float[] angles = new float[3];
        SensorManager.getRotationMatrixFromVector(rotation, event.values);
        SensorManager.getOrientation(rotation, angles);
        for (int i = 0; i < angles.length; i++) {
            angles[i] = (float) Math.toDegrees(angles[i]);
        }
        if (orientationListener != null) {
            orientationListener.onSensorDataChanged(SensorListener.ORIENTATION_SENSOR, angles);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onLocationChanged(Location location) {
        if (listener != null) {
            listener.onSensorDataChanged(SensorListener.LOCATION_SENSOR, location);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
        if (listener != null) {
            listener.isSensorAvailable(SensorListener.LOCATION_SENSOR,
                    locationManager.isProviderEnabled(PROVIDERS[0])
                            || locationManager.isProviderEnabled(PROVIDERS[1]));
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Disabling and enabling both rerun the same check, so the listener always gets the
        // combined state of the two providers rather than that of the one that changed.
        onProviderEnabled(provider);
    }
}
