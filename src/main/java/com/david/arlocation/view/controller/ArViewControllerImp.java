package com.david.arlocation.view.controller;

import com.david.arlocation.aritems.model.ArItem;
import com.david.arlocation.cluster.model.CameraPosition;
import com.david.arlocation.cluster.model.Cluster;
import com.david.arlocation.view.boundary.ArViewController;
import com.david.arlocation.view.components.OnArItemClickListener;
import com.david.arlocation.view.components.OnClusterClickListener;
import com.david.arlocation.view.model.Marker;
import com.david.arlocation.view.model.MarkerRenderer;
import com.david.arlocation.view.views.MarkersView;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Makes one marker per cluster and places it on the MarkersView: horizontally by the cluster's
 * bearing against the device azimuth over the camera's field of view, vertically by the device
 * pitch. Markers outside the view are hidden.
 */
public class ArViewControllerImp<T extends ArItem> implements ArViewController<T> {

    public static final float DEFAULT_FIELD_OF_VIEW = 60;

    private final MarkersView<T> view;
    private final Set<Marker<T>> markers = new LinkedHashSet<>();
    private float azimuth;
    private float pitch;
    private float fieldOfView = DEFAULT_FIELD_OF_VIEW;

    public ArViewControllerImp(MarkersView<T> view) {
        this.view = view;
    }

    @Override
    public void setMarkerRenderer(MarkerRenderer<T> markerRenderer) {
        view.setMarkerRenderer(markerRenderer);
    }

    @Override
    public void setOnArItemClickListener(OnArItemClickListener<T> arItemClickListener) {
        view.setOnArItemClickListener(arItemClickListener);
    }

    @Override
    public void setOnClusterClickListener(OnClusterClickListener<T> clusterClickListener) {
        view.setOnClusterClickListener(clusterClickListener);
    }

    /**
     * Device orientation in degrees: azimuth of the camera from north, pitch negative while the
     * camera looks above the horizon.
     */
    public void setOrientation(float azimuth, float pitch) {
        this.azimuth = azimuth;
        this.pitch = pitch;
    }

    /**
     * Horizontal view angle of the camera across the view's width, in degrees.
     */
    public void setFieldOfView(float fieldOfView) {
        this.fieldOfView = fieldOfView;
    }

    @Override
    public void createMarkers(Set<? extends Cluster<T>> clusters) {
        markers.clear();
        view.clearMarkers();
        for (Cluster<T> cluster : clusters) {
            markers.add(new Marker<>(cluster));
        }
        view.addMarkers(markers);
        updateMarkersPosition();
    }

    @Override
    public void clearMarkers() {
        markers.clear();
        view.clearMarkers();
        view.drawMarkers();
    }

    @Override
    public void updateMarkersPosition() {
        int width = view.getWidth();
        int height = view.getHeight();
        float verticalFieldOfView = width > 0 ? fieldOfView * height / width : fieldOfView;
        for (Marker<T> marker : markers) {
            CameraPosition position = marker.getCluster().getPosition();
            float x = width / 2f + angleDifference(azimuth, position.getBearing()) / fieldOfView * width;
            float y = height / 2f - pitch / verticalFieldOfView * height;
            boolean visible = width > 0 && x >= 0 && x <= width && y >= 0 && y <= height;
            position.setScreenPosition(x, y, visible);
        }
        view.drawMarkers();
    }

    /**
     * Signed angle from one direction to another in degrees, wrapped into [-180, 180).
     */
    static float angleDifference(float from, float to) {
        return ((to - from) % 360 + 540) % 360 - 180;
    }
}
