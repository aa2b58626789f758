package com.david.worldtourist.itemsmap.data.boundary;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.domain.model.GeoCoordinate;
import com.david.worldtourist.itemsmap.domain.usecase.GetAddress;
import com.david.worldtourist.itemsmap.domain.usecase.GetRoute;

/**
 * Interface of the map repository: keeps the coordinate the map shows and the current route,
 * and fetches routes and addresses.
 */
public interface ItemsMapRepository {

    /**
     * Keeps the coordinate the map has to show.
     *
     * @param coordinate the coordinate.
     */
    void cacheMapCoordinates(GeoCoordinate coordinate);

    /**
     * Gets the coordinate the map has to show.
     *
     * @return the cached coordinate, null when none.
     */
    GeoCoordinate getMapCoordinates();

    /**
     * Gets a route and keeps it as the current route. With null request values it answers the
     * current route, or an error when there is none.
     *
     * @param requestValues the route to get, or null for the current one.
     * @param callback the callback to be invoked with the route.
     */
    void getRoute(GetRoute.RequestValues requestValues,
                  UseCase.Callback<GetRoute.ResponseValues> callback);

    /**
     * Forgets the current route.
     */
    void deleteRoute();

    /**
     * Gets the address of a position.
     *
     * @param requestValues the position.
     * @param callback the callback to be invoked with the address.
     */
    void getAddress(GetAddress.RequestValues requestValues,
                    UseCase.Callback<GetAddress.ResponseValues> callback);
}
