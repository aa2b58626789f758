/*
 * Declares the marker side of the AR view: add a set of markers, clear them and draw them, plus
 * the shared configuration setters.
 */
package com.david.arlocation.view.boundary;

import com.david.arlocation.aritems.boundary.ConfigManager;
import com.david.arlocation.aritems.model.ArItem;
import com.david.arlocation.view.model.Marker;

import java.util.Set;

public interface ArView<T extends ArItem> extends ConfigManager<T> {

    void addMarkers(Set<? extends Marker<T>> markers);

    void clearMarkers();

    void drawMarkers();

}
