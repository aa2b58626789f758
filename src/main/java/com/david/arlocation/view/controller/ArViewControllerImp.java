/*
 * Keeps one Marker per cluster and converts each cluster's bearing into a screen point from the
 * latest camera azimuth, pitch and view angle. createMarkers replaces all markers and positions
 * them at once. setOrientation, called on every orientation event, only recomputes the points and
 * redraws. Renderer and listener setters pass straight to the markers view; the renderer only
 * affects markers created after it is set.
 */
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

/** One marker per cluster, placed by its bearing against the camera's azimuth and pitch. */
public class ArViewControllerImp<T extends ArItem> implements ArViewController<T> {

    private final MarkersView<T> view;
    private final Set<Marker<T>> markers = new LinkedHashSet<>();
    private float azimuth;
    private float pitch;
    /**
     * Default view angle until the first setOrientation; it equals the camera controller's
     * default.
     */
    private float fieldOfView = 60;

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

    /** Camera azimuth and pitch, and its view angle across the view's width, in degrees. */
    public void setOrientation(float azimuth, float pitch, float fieldOfView) {
        this.azimuth = azimuth;
        this.pitch = pitch;
        this.fieldOfView = fieldOfView;
        updateMarkersPosition();
    }

    @Override
    public void createMarkers(Set<? extends Cluster<T>> clusters) {
        // Clearing first triggers one redraw with no markers before the new set is added.
        clearMarkers();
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
        for (Marker<T> marker : markers) {
            CameraPosition position = marker.getCluster().getPosition();
            // Signed offset of the bearing from the azimuth, in [-180, 180). Bearing 10 with
            // azimuth 350 gives (-340 % 360 + 540) % 360 - 180 = 20.
            float angle = ((position.getBearing() - azimuth) % 360 + 540) % 360 - 180;
            // Pixels per degree is width divided by the view angle. With a 60-degree view on a
            // 1080 px view, 20 degrees lands at 540 + 360 = 900.
            float x = width / 2f + angle / fieldOfView * width;
            // Pitch moves the point by the same pixels per degree as x; negative pitch (looking
            // up) moves markers down the screen.
            float y = height / 2f - pitch / fieldOfView * width;
            // Visible only inside the view's bounds. A view not yet laid out, with width 0, hides
            // every marker.
            position.setScreenPosition(x, y,
                    width > 0 && x >= 0 && x <= width && y >= 0 && y <= height);
        }
        view.drawMarkers();
    }
}
