package com.david.arlocation.view.model;

import com.david.arlocation.aritems.model.ArItem;
import com.david.arlocation.cluster.model.Cluster;

/**
 * A drawn marker: one cluster (grouped when it holds more than one item) and its options. Its
 * screen point is the cluster's CameraPosition.
 */
public class Marker<T extends ArItem> {

    private final Cluster<T> cluster;
    private final MarkerOptions options = new MarkerOptions();

    public Marker(Cluster<T> cluster) {
        this.cluster = cluster;
    }

    public Cluster<T> getCluster() {
        return cluster;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public boolean isGrouped() {
        return cluster.getSize() > 1;
    }

    /**
     * The only item of a one-item marker.
     */
    public T getItem() {
        return cluster.getItems().iterator().next();
    }

    /**
     * True when the marker is shown and (x, y) falls within radius pixels of its centre.
     */
    public boolean contains(float x, float y, float radius) {
        float dx = x - cluster.getPosition().getX();
        float dy = y - cluster.getPosition().getY();
        return cluster.getPosition().isVisible() && dx * dx + dy * dy <= radius * radius;
    }
}
