package com.david.arlocation.sensors.controller;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.annotation.NonNull;

import com.david.arlocation.sensors.boundary.SensorController;
import com.david.arlocation.sensors.services.SensorListener;
import com.david.arlocation.sensors.services.ServiceBinder;

/**
 * Client side: binds the given service class and hands the listener to the SensorController its
 * ServiceBinder returns. When the service cannot be reached, both sensors are reported missing.
 */
public class SensorControllerImp implements SensorController {

    private final Context context;
    private ServiceConnection connection;
    private SensorController service;

    public SensorControllerImp(Context context) {
        this.context = context;
    }

    @Override
    public void connectSensor(@NonNull final SensorListener sensorListener,
                              @NonNull final Class serviceClass) {
        disconnectSensor();
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                if (binder instanceof ServiceBinder) {
                    service = ((ServiceBinder) binder).getService();
                    service.connectSensor(sensorListener, serviceClass);
                } else {
                    sensorListener.isSensorAvailable(SensorListener.LOCATION_SENSOR, false);
                    sensorListener.isSensorAvailable(SensorListener.ORIENTATION_SENSOR, false);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
            }
        };
        context.bindService(new Intent(context, serviceClass), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void disconnectSensor() {
        if (service != null) {
            service.disconnectSensor();
            service = null;
        }
        if (connection != null) {
            context.unbindService(connection);
            connection = null;
        }
    }
}
