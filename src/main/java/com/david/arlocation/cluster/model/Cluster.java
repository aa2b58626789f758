/*
 * A group of AR items that exposes a CameraPosition, its item collection and a size.
 */
package com.david.arlocation.cluster.model;

import com.david.arlocation.aritems.model.ArItem;

import java.util.Collection;

public interface Cluster<T extends ArItem> {

    CameraPosition getPosition();

    Collection<T> getItems();

    int getSize();

}
