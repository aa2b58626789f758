package com.david.worldtourist.sensors.device.controller;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.sensors.device.boundary.SensorController;
import com.david.worldtourist.sensors.device.services.SensorService;
import com.david.worldtourist.sensors.device.services.ServiceBinder;
import com.david.worldtourist.sensors.domain.usecase.StartSensorService;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Binds {@link SensorService} on the first connection and hands it the sensor requests; the
 * requests made before the binding completes wait for it. All work runs on the main thread.
 */
public class SensorControllerImp implements SensorController {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<StartSensorService.RequestValues,
            UseCase.Callback<StartSensorService.ResponseValues>> pending = new LinkedHashMap<>();
    private SensorController service;
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            if (!(binder instanceof ServiceBinder)) {
                unbind();
                fail("Sensor service unavailable");
                return;
            }
            service = ((ServiceBinder) binder).getService();
            for (StartSensorService.RequestValues requestValues : pending.keySet()) {
                service.connectSensor(requestValues, pending.get(requestValues));
            }
            pending.clear();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    public SensorControllerImp(Context context) {
        this.context = context;
    }

    @Override
    public void connectSensor(@NonNull final StartSensorService.RequestValues requestValues,
            @NonNull final UseCase.Callback<StartSensorService.ResponseValues> callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (service != null) {
                    service.connectSensor(requestValues, callback);
                    return;
                }
                pending.put(requestValues, callback);
                if (!bound) {
                    bound = context.bindService(new Intent(context, SensorService.class),
                            connection, Context.BIND_AUTO_CREATE);
                    if (!bound) {
                        fail("Sensor service cannot be bound");
                    }
                }
            }
        });
    }

    @Override
    public void disconnectSensor() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                pending.clear();
                if (service != null) {
                    service.disconnectSensor();
                }
                unbind();
            }
        });
    }

    private void unbind() {
        if (bound) {
            context.unbindService(connection);
        }
        bound = false;
        service = null;
    }

    private void fail(String error) {
        for (UseCase.Callback<StartSensorService.ResponseValues> callback : pending.values()) {
            callback.onError(error);
        }
        pending.clear();
    }
}
