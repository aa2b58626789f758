package com.david.arlocation.aritems.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.TextureView;

import com.david.arlocation.ArShadows;
import com.david.arlocation.ArShadows.Place;
import com.david.arlocation.view.views.MarkersView;
import com.david.arlocation.view.views.RadarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ArManagerImpTest {

    @Test
    public void itemsAreClusteredAndPlacedByBearingFromSensorDataUntilRelease() {
        ArShadows device = new ArShadows(true);
        Context context = RuntimeEnvironment.getApplication();
        MarkersView<Place> markersView = new MarkersView<>(context);
        markersView.layout(0, 0, 600, 600);
        ArManagerImp<Place> manager = new ArManagerImp<>(context, new TextureView(context), markersView,
                new RadarView(context));
        List<Object> clicked = new ArrayList<>();
        manager.setOnArItemClickListener(clicked::add);
        manager.setOnClusterClickListener(cluster -> clicked.add(cluster.getSize()));
        Place west = new Place(0, -0.01);
        Place west20North = new Place(0.00364, -0.01);
        Place west22North = new Place(0.00404, -0.01);
        Place east = new Place(0, 0.01);

        manager.init();
        ArShadows.idle();
        manager.addArItems(Arrays.asList(west, west20North, west22North, east));
        device.sendLocation(0, 0);
        device.sendRotation(0.5f, 0.5f, 0.5f);
        ArShadows.tap(markersView, 300, 300);
        ArShadows.tap(markersView, 500, 300);
        ArShadows.tap(markersView, 0, 300);
        assertEquals(Arrays.asList(west, 2), clicked);

        manager.release();
        ArShadows.tap(markersView, 300, 300);
        assertEquals(2, clicked.size());
        assertFalse(shadowOf(device.sensorManager).hasListener(device.service));
    }
}
