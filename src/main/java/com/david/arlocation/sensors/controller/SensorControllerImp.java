/*
 * Client side of the sensor service. connectSensor binds the given service class and, once the
 * binder arrives, forwards the listener to the SensorController the binder exposes.
 * disconnectSensor detaches the listener from the service and unbinds. Every connect calls
 * disconnect first, so at most one binding is held at a time.
 */
package com.david.arlocation.sensors.controller;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.david.arlocation.sensors.boundary.SensorController;
import com.david.arlocation.sensors.services.SensorListener;
import com.david.arlocation.sensors.services.ServiceBinder;

/** Binds the service class and hands the listener to the SensorController its binder returns. */
public class SensorControllerImp implements SensorController {

    private final Context context;
    private ServiceConnection connection;
    /**
     * Null until the binding completes and again after disconnection; the service is told to stop
     * only if it was actually reached.
     */
    private SensorController service;

    public SensorControllerImp(Context context) {
        this.context = context;
    }

    @Override
    public void connectSensor(final SensorListener sensorListener, final Class serviceClass) {
        disconnectSensor();
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // The cast requires the bound service's onBind to return a ServiceBinder.
                service = ((ServiceBinder) binder).getService();
                // Passes the same arguments on; SensorService.connectSensor does not use
                // serviceClass.
                service.connectSensor(sensorListener, serviceClass);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
            }
        };
        // BIND_AUTO_CREATE creates the service if it is not running. Listener registration waits
        // for onServiceConnected.
        context.bindService(new Intent(context, serviceClass), connection,
                Context.BIND_AUTO_CREATE);
    }

    @Override
    public void disconnectSensor() {
        if (service != null) {
            service.disconnectSensor();
            service = null;
        }
        if (connection != null) {
            // Skipped when nothing is bound, so a second disconnect, or one before any connect,
            // has no effect.
            context.unbindService(connection);
            connection = null;
        }
    }
}
