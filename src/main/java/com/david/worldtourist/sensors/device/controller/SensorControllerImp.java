/*
 * Gives callers a SensorController that forwards to SensorService once it is bound. Requests are
 * posted to the main looper, so service, connect and bound are only touched on that thread, which
 * also delivers the ServiceConnection callbacks. The first connectSensor binds the service and
 * parks its request in connect, and onServiceConnected then runs it. disconnectSensor tells the
 * service to stop and unbinds, so a later connect binds again.
 */
package com.david.worldtourist.sensors.device.controller;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.sensors.device.boundary.SensorController;
import com.david.worldtourist.sensors.device.services.SensorService;
import com.david.worldtourist.sensors.device.services.ServiceBinder;
import com.david.worldtourist.sensors.domain.usecase.StartSensorService;

public class SensorControllerImp implements SensorController {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SensorController service;
    /**
     * Holds only the latest request: a second connectSensor made before binding completes replaces
     * the first, and only that one runs when the service connects.
     */
    private Runnable connect;
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((ServiceBinder) binder).getService();
            connect.run();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // bound stays true here, so later requests are parked in connect until the system
            // reconnects and onServiceConnected runs them.
            service = null;
        }
    };

    public SensorControllerImp(Context context) {
        this.context = context;
    }

    @Override
    public void connectSensor(StartSensorService.RequestValues requestValues,
            UseCase.Callback<StartSensorService.ResponseValues> callback) {
        handler.post(() -> {
            connect = () -> service.connectSensor(requestValues, callback);
            if (service != null) {
                connect.run();
            } else if (!bound) {
                // bindService returns false when binding fails, so bound stays false and the next
                // call tries again.
                bound = context.bindService(new Intent(context, SensorService.class),
                        connection, Context.BIND_AUTO_CREATE);
            }
        });
    }

    @Override
    public void disconnectSensor() {
        handler.post(() -> {
            if (service != null) {
                service.disconnectSensor();
                service = null;
            }
            if (bound) {
                context.unbindService(connection);
                bound = false;
            }
        });
    }
}
