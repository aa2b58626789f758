package com.david.arlocation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.david.arlocation.aritems.model.ArItem;
import com.david.arlocation.aritems.model.GeoLocation;
import com.david.arlocation.sensors.services.SensorService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * Test device: SensorService served to bindService, with or without a rotation-vector sensor and
 * an enabled GPS provider, and data sent through Robolectric's sensor and location shadows.
 */
public class ArShadows {

    public final SensorService service = Robolectric.setupService(SensorService.class);
    public final SensorManager sensorManager =
            (SensorManager) service.getSystemService(Context.SENSOR_SERVICE);
    public final LocationManager locationManager =
            (LocationManager) service.getSystemService(Context.LOCATION_SERVICE);
    private final Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);

    public ArShadows(boolean withSensors) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, SensorService.class), service.onBind(null));
        if (withSensors) {
            shadowOf(sensorManager).addSensor(sensor);
        }
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, withSensors);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    }

    public void sendLocation(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(location);
        idle();
    }

    /** Rotation-vector values; {0.5, 0.5, 0.5} holds the back camera level, looking west. */
    public void sendRotation(float... values) {
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(1).build());
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    public static class Place implements ArItem {
        private final GeoLocation location;

        public Place(double latitude, double longitude) {
            location = new GeoLocation(latitude, longitude, 0);
        }

        @Override
        public GeoLocation getLocation() {
            return location;
        }
    }
}
