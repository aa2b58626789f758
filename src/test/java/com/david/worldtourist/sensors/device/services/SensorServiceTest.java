/*
 * Checks SensorService's orientation path. With no rotation-vector sensor it reports unavailable
 * plus an error. Once one is added to the shadow SensorManager it reports available, turns one
 * event into angles and unregisters on disconnect. The test object is both the sensor listener and
 * the use-case callback, and each hook only stores its argument in a field that the assertions
 * read.
 */
package com.david.worldtourist.sensors.device.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.sensors.domain.usecase.StartSensorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class SensorServiceTest
        implements SensorListener, UseCase.Callback<StartSensorService.ResponseValues> {

    private boolean available;
    private float[] angles;
    private String error;

    @Test
    public void orientationComesFromTheRotationVectorSensorElseItIsUnavailable() {
        SensorService service = Robolectric.setupService(SensorService.class);
        StartSensorService.RequestValues orientation =
                new StartSensorService.RequestValues(ORIENTATION_SENSOR, this);
        service.connectSensor(orientation, this);
        assertFalse(available);
        assertNotNull(error);

        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf(manager).addSensor(rotation);
        // Connecting again on the same service is expected to pick up the newly added sensor.
        service.connectSensor(orientation, this);
        assertTrue(available);
        // The event (0, 0, √0.5, √0.5) is a 90-degree turn about the z axis. It is expected to
        // come out as about -90, within 0.5, in angles[0].
        float half = (float) Math.sqrt(0.5);
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(rotation).setValues(new float[]{0, 0, half, half}).build());
        assertEquals(-90, angles[0], 0.5);

        service.disconnectSensor();
        assertFalse(shadowOf(manager).hasListener(service));
    }

    @Override
    public void isSensorAvailable(int sensor, boolean isAvailable) {
        available = isAvailable;
    }

    @Override
    public void onSensorDataChanged(int sensor, Object values) {
        // Any payload that is not a float[] throws ClassCastException here and fails the test.
        angles = (float[]) values;
    }

    @Override
    public void onSuccess(StartSensorService.ResponseValues response) {
    }

    @Override
    public void onError(String error) {
        this.error = error;
    }
}
