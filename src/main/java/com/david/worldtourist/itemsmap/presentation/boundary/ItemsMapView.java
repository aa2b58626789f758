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
     * Centres the view on a position.
     *
     * @param coordinate the position.
     */
    void showMapCoordinates(GeoCoordinate coordinate);

    /**
     * Shows the items, in place of the ones shown before.
     *
     * @param items the items.
     */
    void showItems(List<Item> items);

    /**
     * Centres the map on the chosen item and offers the directions to it.
     *
     * @param item the chosen item.
     */
    void showSelectedItem(Item item);

    /**
     * Shows the user's position.
     *
     * @param coordinate the position.
     * @param address its address, null when unknown.
     */
    void showUserPosition(GeoCoordinate coordinate, String address);

    /**
     * Draws a route and shows its destination, mode, distance and duration.
     *
     * @param route the route.
     * @param destination the name of the destination.
     */
    void showRoute(Route route, String destination);

    /**
     * Removes the route shown.
     */
    void hideRoute();
}
