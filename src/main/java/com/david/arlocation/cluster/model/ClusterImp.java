/*
 * Simple holder of a cluster's items and its position.
 */
package com.david.arlocation.cluster.model;

import com.david.arlocation.aritems.model.ArItem;

import java.util.Collection;

/** Items in nearly the same direction, shown under one position. */
public class ClusterImp<T extends ArItem> implements Cluster<T> {

    private final Collection<T> items;
    private final CameraPosition position;

    /**
     * Stores the given collection itself, so getItems and getSize reflect any later change to that
     * collection.
     */
    public ClusterImp(Collection<T> items, CameraPosition position) {
        this.items = items;
        this.position = position;
    }

    @Override
    public CameraPosition getPosition() {
        return position;
    }

    @Override
    public Collection<T> getItems() {
        return items;
    }

    @Override
    public int getSize() {
        return items.size();
    }
}
