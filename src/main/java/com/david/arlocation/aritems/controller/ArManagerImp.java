/*
 * Combines the camera preview, the sensor service, the marker overlay and the radar into one AR
 * screen. init connects the camera and binds the sensor service with this object as the listener.
 * Location updates rebuild the clusters from every item added so far, while orientation updates
 * only move the existing markers and turn the radar. Items build up across addArItems calls and
 * nothing here removes them. release disconnects sensors and camera and clears the markers, so
 * init must run again before data flows.
 */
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

/** Camera preview, with the items clustered from each new location as markers and on the radar. */
public class ArManagerImp<T extends ArItem> implements ArManager<T>, SensorListener {

    private final CameraControllerImp cameraController;
    private final SensorControllerImp sensorController;
    private final ArViewControllerImp<T> viewController;
    private final RadarView radarView;
    private final BearingClusterAlgorithm<T> clusterAlgorithm = new BearingClusterAlgorithm<>();
    /**
     * Every item ever added, in insertion order. An item equal to one already present (by its
     * equals and hashCode) is dropped by the set.
     */
    private final Set<T> items = new LinkedHashSet<>();
    /**
     * Last known user position. It stays null until the first location update, and while it is
     * null placeItems builds no clusters.
     */
    private GeoLocation location;

    public ArManagerImp(Context context, TextureView cameraView, MarkersView<T> markersView,
                        RadarView radarView) {
        cameraController = new CameraControllerImp(cameraView);
        sensorController = new SensorControllerImp(context);
        viewController = new ArViewControllerImp<>(markersView);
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
        // Binding the sensor service does not complete immediately, so sensor callbacks begin only
        // after the connection is established.
        sensorController.connectSensor(this, SensorService.class);
    }

    @Override
    public void addArItems(Collection<T> newItems) {
        items.addAll(newItems);
        // The radar receives the whole accumulated set, not just newItems, and recomputes its
        // range against the current location.
        radarView.setArItems(items);
        // Reclusters at once when a location is already known; otherwise markers wait for the
        // first location update.
        placeItems();
    }

    @Override
    public void release() {
        sensorController.disconnectSensor();
        cameraController.disconnectCamera();
        viewController.clearMarkers();
    }

    @Override
    public void isSensorAvailable(int sensor, boolean isAvailable) {
    }

    @Override
    public void onSensorDataChanged(int sensor, Object values) {
        // Any sensor other than location is treated as orientation, whose values are {azimuth,
        // pitch} in degrees.
        if (sensor == LOCATION_SENSOR) {
            Location data = (Location) values;
            location = new GeoLocation(data.getLatitude(), data.getLongitude(), data.getAltitude());
            radarView.setLocation(location);
            placeItems();
        } else {
            float[] orientation = (float[]) values;
            // The camera's view angle is read on every event because it only becomes the lens
            // value once the camera has opened.
            viewController.setOrientation(orientation[0], orientation[1],
                    cameraController.getViewAngle());
            radarView.setAzimuth(orientation[0]);
        }
    }

    /**
     * Rebuilds all markers from scratch, because clusters depend on the user's position and a new
     * location can regroup the items.
     */
    private void placeItems() {
        if (location != null) {
            viewController.createMarkers(clusterAlgorithm.cluster(items, location));
        }
    }
}
