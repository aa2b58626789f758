package com.david.worldtourist.sensors.device.services;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.sensors.device.boundary.SensorController;
import com.david.worldtourist.sensors.domain.usecase.StartSensorService;

public class SensorService extends Service implements SensorController, LocationListener {

    private static final String[] PROVIDERS =
            {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private LocationManager locationManager;
    private SensorListener listener;

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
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
        listener = requestValues.getSensorListener();
        Location last = null;
        for (String provider : PROVIDERS) {
            try {
                locationManager.requestLocationUpdates(provider, 2000, 5, this);
            } catch (IllegalArgumentException noSuchProvider) {
                continue;
            }
            if (last == null) {
                last = locationManager.getLastKnownLocation(provider);
            }
        }
        onProviderEnabled(null);
        if (last != null) {
            onLocationChanged(last);
        }
        callback.onSuccess(new StartSensorService.ResponseValues());
    }

    @Override
    public void disconnectSensor() {
        locationManager.removeUpdates(this);
        listener = null;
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
        onProviderEnabled(provider);
    }
}
