/*
 * Declares the map feature's data access: a cached coordinate for the map screens, the current
 * route, and route and address lookups answered through use case callbacks.
 */
package com.david.worldtourist.itemsmap.data.boundary;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.domain.model.GeoCoordinate;
import com.david.worldtourist.itemsmap.domain.usecase.GetAddress;
import com.david.worldtourist.itemsmap.domain.usecase.GetRoute;

/**
 * Keeps the map's coordinate and the current route; fetches routes and addresses.
 */
public interface ItemsMapRepository {

    /**
     * Replaces the coordinate that the map screens later read through getMapCoordinates.
     */
    void cacheMapCoordinates(GeoCoordinate coordinate);

    /** The cached coordinate, null when none. */
    GeoCoordinate getMapCoordinates();

    /** Gets a route and keeps it; null request values answer the current route. */
    void getRoute(GetRoute.RequestValues requestValues,
                  UseCase.Callback<GetRoute.ResponseValues> callback);

    /**
     * Forgets the kept route.
     */
    void deleteRoute();

    /**
     * Answers, through the callback, the address found at a coordinate.
     */
    void getAddress(GetAddress.RequestValues requestValues,
                    UseCase.Callback<GetAddress.ResponseValues> callback);
}
