package com.david.worldtourist.sensors.domain.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.sensors.device.controller.SensorControllerImp;
import com.david.worldtourist.sensors.device.services.SensorListener;
import com.david.worldtourist.sensors.device.services.SensorService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SensorServiceTest {

    private final Map<Integer, Object> data = new HashMap<>();
    private final Map<Integer, Boolean> available = new HashMap<>();
    private final SensorListener listener = new SensorListener() {
        @Override
        public void onSensorDataChanged(int sensorType, Object value) {
            data.put(sensorType, value);
        }

        @Override
        public void isSensorAvailable(int sensorType, boolean isAvailable) {
            available.put(sensorType, isAvailable);
        }
    };

    private String answer;
    private Application app;
    private SensorService service;
    private SensorControllerImp controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Robolectric does not create bound services: hand it the real service's binder.
        service = Robolectric.setupService(SensorService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, SensorService.class), service.onBind(null));
        controller = new SensorControllerImp(app);
    }

    private <R> UseCase.Callback<R> record() {
        return new UseCase.Callback<R>() {
            @Override
            public void onSuccess(R response) {
                answer = "ok";
            }

            @Override
            public void onError(String error) {
                answer = error;
            }
        };
    }

    private String start(int sensor) {
        StartSensorService start = new StartSensorService(controller);
        start.setUseCaseCallback(this.<StartSensorService.ResponseValues>record());
        start.executeUseCase(new StartSensorService.RequestValues(sensor, listener));
        shadowOf(Looper.getMainLooper()).idle();
        return answer;
    }

    @Test
    public void sensorDataReachesTheListenerUntilStopped() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SensorManager sensors = (SensorManager) service.getSystemService(Context.SENSOR_SERVICE);
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf(sensors).addSensor(rotation);

        assertEquals("ok", start(SensorListener.LOCATION_SENSOR));
        assertEquals("ok", start(SensorListener.ORIENTATION_SENSOR));
        assertSame(Boolean.TRUE, available.get(SensorListener.ORIENTATION_SENSOR));

        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(41.39);
        LocationManager locations = (LocationManager) service.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).simulateLocation(location);
        // A quarter turn about the z axis (unit quaternion x, y, z, w).
        float half = (float) Math.sqrt(0.5);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(rotation).setValues(new float[]{0, 0, half, half}).build());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(41.39, ((Location) data.get(SensorListener.LOCATION_SENSOR)).getLatitude(), 1e-9);
        assertEquals(-90, ((float[]) data.get(SensorListener.ORIENTATION_SENSOR))[0], 0.1);

        StopSensorService stop = new StopSensorService(controller);
        stop.setUseCaseCallback(this.<UseCase.ResponseValues>record());
        stop.executeUseCase(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
        assertFalse(shadowOf(sensors).hasListener(service));
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void missingSensorIsReportedUnavailable() {
        assertEquals("Sensor 1 unavailable", start(SensorListener.ORIENTATION_SENSOR));
        assertSame(Boolean.FALSE, available.get(SensorListener.ORIENTATION_SENSOR));
    }

    @Test
    public void locationWithoutPermissionFails() {
        assertEquals("Sensor 0 unavailable", start(SensorListener.LOCATION_SENSOR));
        assertSame(Boolean.FALSE, available.get(SensorListener.LOCATION_SENSOR));
    }

    @Test
    public void unbindableServiceFails() {
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, SensorService.class));
        assertEquals("Sensor service cannot be bound", start(SensorListener.LOCATION_SENSOR));
    }
}
