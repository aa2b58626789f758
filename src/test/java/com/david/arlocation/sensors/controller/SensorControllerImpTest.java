package com.david.arlocation.sensors.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;

import com.david.arlocation.ArShadows;
import com.david.arlocation.sensors.services.SensorListener;
import com.david.arlocation.sensors.services.SensorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SensorControllerImpTest {

    private final Map<Integer, Boolean> available = new HashMap<>();
    private final Map<Integer, Object> values = new HashMap<>();
    private final SensorListener listener = new SensorListener() {
        @Override
        public void isSensorAvailable(int sensor, boolean isAvailable) {
            available.put(sensor, isAvailable);
        }

        @Override
        public void onSensorDataChanged(int sensor, Object data) {
            values.put(sensor, data);
        }
    };
    private final SensorControllerImp controller = new SensorControllerImp(RuntimeEnvironment.getApplication());

    @Test
    public void boundServiceDeliversLocationAndOrientationUntilDisconnected() {
        ArShadows device = new ArShadows(true);
        controller.connectSensor(listener, SensorService.class);
        ArShadows.idle();
        assertTrue(available.get(SensorListener.LOCATION_SENSOR));
        assertTrue(available.get(SensorListener.ORIENTATION_SENSOR));

        device.sendLocation(41.38, 2.17);
        assertEquals(41.38, ((Location) values.get(SensorListener.LOCATION_SENSOR)).getLatitude(), 1e-9);
        device.sendRotation(0.5f, 0.5f, 0.5f);
        float[] orientation = (float[]) values.get(SensorListener.ORIENTATION_SENSOR);
        assertEquals(270, orientation[0], 0.01);
        assertEquals(0, orientation[1], 0.01);

        controller.disconnectSensor();
        values.clear();
        device.sendLocation(41.39, 2.18);
        device.sendRotation(0, 0, 0);
        assertTrue(values.isEmpty());
        assertFalse(shadowOf(device.sensorManager).hasListener(device.service));
        assertTrue(shadowOf(device.locationManager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void missingSensorAndProvidersAreReportedUnavailable() {
        new ArShadows(false);
        controller.connectSensor(listener, SensorService.class);
        ArShadows.idle();
        assertFalse(available.get(SensorListener.LOCATION_SENSOR));
        assertFalse(available.get(SensorListener.ORIENTATION_SENSOR));
    }
}
