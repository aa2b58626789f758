package com.david.arlocation.view.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.david.arlocation.ArShadows.Place;
import com.david.arlocation.cluster.model.CameraPosition;
import com.david.arlocation.cluster.model.Cluster;
import com.david.arlocation.cluster.model.ClusterImp;
import com.david.arlocation.view.views.MarkersView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ArViewControllerImpTest {

    @Test
    public void angleDifferenceWrapsAt360() {
        assertEquals(20, ArViewControllerImp.angleDifference(350, 10), 1e-4);
        assertEquals(-20, ArViewControllerImp.angleDifference(10, 350), 1e-4);
        assertEquals(-90, ArViewControllerImp.angleDifference(720, -90), 1e-4);
        assertEquals(-180, ArViewControllerImp.angleDifference(0, 180), 1e-4);
    }

    @Test
    public void markersArePlacedAcrossTheFieldOfViewAndHiddenOutsideIt() {
        MarkersView<Place> view = new MarkersView<>(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 600, 600);
        ArViewControllerImp<Place> controller = new ArViewControllerImp<>(view);
        CameraPosition acrossNorth = place(controller, 10);
        controller.setOrientation(350, 0);
        controller.updateMarkersPosition();
        assertEquals(500, acrossNorth.getX(), 0.01);
        assertEquals(300, acrossNorth.getY(), 0.01);
        assertTrue(acrossNorth.isVisible());

        controller.setOrientation(350, -30);
        controller.updateMarkersPosition();
        assertEquals(600, acrossNorth.getY(), 0.01);
        assertTrue(acrossNorth.isVisible());

        controller.setOrientation(350, -31);
        controller.updateMarkersPosition();
        assertFalse(acrossNorth.isVisible());

        controller.setFieldOfView(30);
        controller.setOrientation(180, 0);
        CameraPosition behind = place(controller, 10);
        assertEquals(300 - 170f / 30 * 600, behind.getX(), 0.01);
        assertFalse(behind.isVisible());
    }

    private static CameraPosition place(ArViewControllerImp<Place> controller, float bearing) {
        Cluster<Place> cluster = new ClusterImp<>(Collections.singletonList(new Place(0, 0)),
                new CameraPosition(bearing, 100));
        controller.createMarkers(Collections.singleton(cluster));
        return cluster.getPosition();
    }
}
