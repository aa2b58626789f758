/*
 * Wraps a cluster for drawing, together with the options a renderer sets on it.
 */
package com.david.arlocation.view.model;

import com.david.arlocation.aritems.model.ArItem;
import com.david.arlocation.cluster.model.Cluster;

/** A drawn cluster (grouped with more than one item) and its options. */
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

    /**
     * A one-item cluster is drawn as its item, and a larger one as a group.
     */
    public boolean isGrouped() {
        return cluster.getSize() > 1;
    }

    /**
     * Returns the first item the collection yields, which is the only item for an ungrouped
     * marker.
     */
    public T getItem() {
        return cluster.getItems().iterator().next();
    }
}
