/*
 * End-to-end check of ArManagerImp under Robolectric, with a bound SensorService, a fake
 * rotation-vector sensor and a simulated GPS fix. Four places are added: two just either side of
 * due north, one further west of north and one due south. Every marker-renderer call and every
 * click callback goes into one list, which checks both the clustering and the hit testing of taps
 * on a 600 by 600 markers view. The manager is then released, and the test checks that taps are
 * ignored and location updates stop.
 */
package com.david.arlocation.aritems.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.TextureView;

import com.david.arlocation.ArFixtures;
import com.david.arlocation.ArFixtures.Place;
import com.david.arlocation.cluster.model.Cluster;
import com.david.arlocation.sensors.services.SensorService;
import com.david.arlocation.view.model.MarkerOptions;
import com.david.arlocation.view.model.MarkerRenderer;
import com.david.arlocation.view.views.MarkersView;
import com.david.arlocation.view.views.RadarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ArManagerImpTest {

    @Test
    public void itemsAreClusteredAcrossNorthPlacedByTheCameraAndTappedUntilRelease() {
        Application app = RuntimeEnvironment.getApplication();
        // The manager's bindService receives this binder, so the library's SensorService runs
        // in-process.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app,
                SensorService.class), Robolectric.setupService(SensorService.class).onBind(null));
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf(sensors).addSensor(sensor);
        LocationManager locations =
                (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MarkersView<Place> markersView = new MarkersView<>(app, null);
        // Marker positions and tap hits need a laid-out view; its centre is at 300, 300.
        markersView.layout(0, 0, 600, 600);
        ArManagerImp<Place> manager = new ArManagerImp<>(app, new TextureView(app), markersView,
                new RadarView(app, null));
        List<Object> seen = new ArrayList<>();
        manager.setMarkerRenderer(new MarkerRenderer<Place>() {
            @Override
            public void onBeforeClusterMarkerRenderer(Cluster<Place> cluster,
                                                      MarkerOptions options) {
                seen.add(cluster.getSize());
            }

            @Override
            public void onBeforeArItemMarkerRenderer(Place item, MarkerOptions options) {
                seen.add(item);
            }
        });
        manager.setOnArItemClickListener(seen::add);
        manager.setOnClusterClickListener(cluster -> seen.add(cluster.getSize()));
        Place behind = new Place(-0.01, 0);
        Place at345 = new Place(0.01, -0.00268);
        manager.addArItems(Arrays.asList(new Place(0.01, 0.0007), behind, at345,
                new Place(0.01, -0.0007)));
        manager.init();
        ArFixtures.idle();
        // A new Location defaults to latitude and longitude 0, which puts the device at the origin
        // the places are measured from.
        shadowOf(locations).simulateLocation(new Location(LocationManager.GPS_PROVIDER));
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(new float[]{0.76604444f, 0, 0}).setTimestamp(1)
                .build());
        ArFixtures.idle();
        ArFixtures.tap(markersView, 300, 400);
        ArFixtures.tap(markersView, 150, 400);
        ArFixtures.tap(markersView, 150, 300);
        // Renderer calls and click listeners both add the place itself or the cluster size, so the
        // two places next to north must come out as one cluster of two, while the southern and
        // western places stay single.
        assertEquals(Arrays.asList(behind, at345, 2, 2, at345), seen);

        manager.release();
        ArFixtures.tap(markersView, 300, 400);
        // Still five entries, so the tap after release reached no listener.
        assertEquals(5, seen.size());
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }
}
