/*
 * Holds one map coordinate and one route in static fields, so every instance of the repository
 * sees the same values for the life of the process. Route and address lookups go to the
 * MapsDataSource, and a route from a successful lookup is stored. Null request values answer the
 * stored route without a lookup, and deleteRoute clears it.
 */
package com.david.worldtourist.itemsmap.data.repository;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.domain.model.GeoCoordinate;
import com.david.worldtourist.itemsmap.data.boundary.ItemsMapRepository;
import com.david.worldtourist.itemsmap.data.boundary.MapsDataSource;
import com.david.worldtourist.itemsmap.domain.model.Route;
import com.david.worldtourist.itemsmap.domain.usecase.GetAddress;
import com.david.worldtourist.itemsmap.domain.usecase.GetRoute;

/**
 * Map repository over a {@link MapsDataSource}; keeps the coordinate and route for the process.
 */
public class ItemsMapRepositoryImp implements ItemsMapRepository {

    private final MapsDataSource mapsDataSource;

    /**
     * Static, so a coordinate cached through one instance is read back through any other; null
     * until cacheMapCoordinates runs.
     */
    private static volatile GeoCoordinate mapCoordinate;

    private static volatile Route route;

    public ItemsMapRepositoryImp(MapsDataSource mapsDataSource) {
        this.mapsDataSource = mapsDataSource;
    }

    @Override
    public void cacheMapCoordinates(GeoCoordinate coordinate) {
        mapCoordinate = coordinate;
    }

    @Override
    public GeoCoordinate getMapCoordinates() {
        return mapCoordinate;
    }

    @Override
    public void getRoute(GetRoute.RequestValues requestValues,
                         final UseCase.Callback<GetRoute.ResponseValues> callback) {
        // Null request values read the stored route: onError("No route") when none is kept or it
        // was deleted, otherwise the stored Route in new response values.
        if (requestValues == null) {
            if (route == null) {
                callback.onError("No route");
            } else {
                callback.onSuccess(new GetRoute.ResponseValues(route));
            }
            return;
        }
        mapsDataSource.getRoute(requestValues, new UseCase.Callback<GetRoute.ResponseValues>() {
            @Override
            public void onSuccess(GetRoute.ResponseValues response) {
                // Stored before forwarding, so a later call with null request values answers this
                // route; an error leaves the previous route in place.
                route = response.getRoute();
                callback.onSuccess(response);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }

    @Override
    public void deleteRoute() {
        route = null;
    }

    @Override
    public void getAddress(GetAddress.RequestValues requestValues,
                           UseCase.Callback<GetAddress.ResponseValues> callback) {
        mapsDataSource.getAddress(requestValues, callback);
    }
}
