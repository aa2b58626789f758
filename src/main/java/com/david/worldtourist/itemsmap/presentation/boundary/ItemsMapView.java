/*
 * Calls the map presenter makes to draw the screen: the centre, the items, the chosen item, the
 * user's position and the route.
 */
package com.david.worldtourist.itemsmap.presentation.boundary;

import com.david.worldtourist.common.presentation.boundary.FragmentView;
import com.david.worldtourist.items.domain.model.GeoCoordinate;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.itemsmap.domain.model.Route;

import java.util.List;

/**
 * Implemented by the items map screen.
 */
public interface ItemsMapView extends FragmentView {

    /**
     * Moves the map to this coordinate; the presenter also keeps it as the centre for voice
     * searches.
     */
    void showMapCoordinates(GeoCoordinate coordinate);

    /** Shows the items in place of the ones shown before. */
    void showItems(List<Item> items);

    /** Centres the map on the chosen item and offers the directions to it. */
    void showSelectedItem(Item item);

    /** The address is null when unknown. */
    void showUserPosition(GeoCoordinate coordinate, String address);

    /**
     * destination is the name of the item the route leads to; hideRoute removes what this drew.
     */
    void showRoute(Route route, String destination);

    void hideRoute();
}
