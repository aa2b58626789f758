package com.david.arlocation.aritems.controller;

import android.content.Context;
import android.location.Location;
import android.view.TextureView;

import com.david.arlocation.aritems.boundary.ArManager;
import com.david.arlocation.aritems.model.ArItem;
import com.david.arlocation.aritems.model.GeoLocation;
import com.david.arlocation.camera.controller.CameraControllerImp;
import com.david.arlocation.cluster.algorithm.BearingClusterAlgorithm;
import com.david.arlocation.sensors.controller.SensorControllerImp;
import com.david.arlocation.sensors.services.SensorListener;
import com.david.arlocation.sensors.services.SensorService;
import com.david.arlocation.view.components.OnArItemClickListener;
import com.david.arlocation.view.components.OnClusterClickListener;
import com.david.arlocation.view.controller.ArViewControllerImp;
import com.david.arlocation.view.model.MarkerRenderer;
import com.david.arlocation.view.views.MarkersView;
import com.david.arlocation.view.views.RadarView;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Joins the library: camera preview on the TextureView, sensors from SensorService, items
 * clustered by direction from the user's location and drawn as markers on the MarkersView, and
 * the radar. Markers appear once the first location arrives and are rebuilt (MarkerRenderer hooks
 * included) on each new location; orientation changes only move them.
 */
public class ArManagerImp<T extends ArItem> implements ArManager<T> {

    /** Items whose bearings are at most this many degrees apart share a marker. */
    private static final float CLUSTER_ANGLE = 10;

    private final CameraControllerImp cameraController;
    private final SensorControllerImp sensorController;
    private final ArViewControllerImp<T> viewController;
    private final RadarView radarView;
    private final BearingClusterAlgorithm<T> clusterAlgorithm = new BearingClusterAlgorithm<>(CLUSTER_ANGLE);
    private final Set<T> items = new LinkedHashSet<>();
    private GeoLocation location;

    private final SensorListener sensorListener = new SensorListener() {
        @Override
        public void isSensorAvailable(int sensor, boolean isAvailable) {
            // Without a sensor the markers stay where the last data put them.
        }

        @Override
        public void onSensorDataChanged(int sensor, Object values) {
            if (sensor == LOCATION_SENSOR) {
                Location data = (Location) values;
                location = new GeoLocation(data.getLatitude(), data.getLongitude(), data.getAltitude());
                radarView.setLocation(location);
                placeItems();
            } else if (sensor == ORIENTATION_SENSOR) {
                float[] orientation = (float[]) values;
                viewController.setFieldOfView(cameraController.getViewAngle());
                viewController.setOrientation(orientation[0], orientation[1]);
                viewController.updateMarkersPosition();
                radarView.setAzimuth(orientation[0]);
            }
        }
    };

    public ArManagerImp(Context context, TextureView cameraView, MarkersView<T> markersView,
                        RadarView radarView) {
        this.cameraController = new CameraControllerImp(cameraView);
        this.sensorController = new SensorControllerImp(context);
        this.viewController = new ArViewControllerImp<>(markersView);
        this.radarView = radarView;
    }

    @Override
    public void setMarkerRenderer(MarkerRenderer<T> markerRenderer) {
        viewController.setMarkerRenderer(markerRenderer);
    }

    @Override
    public void setOnArItemClickListener(OnArItemClickListener<T> arItemClickListener) {
        viewController.setOnArItemClickListener(arItemClickListener);
    }

    @Override
    public void setOnClusterClickListener(OnClusterClickListener<T> clusterClickListener) {
        viewController.setOnClusterClickListener(clusterClickListener);
    }

    @Override
    public void init() {
        cameraController.connectCamera();
        sensorController.connectSensor(sensorListener, SensorService.class);
    }

    @Override
    public void addArItems(Collection<T> newItems) {
        items.addAll(newItems);
        radarView.setArItems(items);
        placeItems();
    }

    @Override
    public void release() {
        sensorController.disconnectSensor();
        cameraController.disconnectCamera();
        viewController.clearMarkers();
    }

    private void placeItems() {
        if (location != null) {
            viewController.createMarkers(clusterAlgorithm.cluster(items, location));
        }
    }
}
