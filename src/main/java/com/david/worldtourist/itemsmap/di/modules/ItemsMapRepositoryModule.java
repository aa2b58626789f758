/*
 * Dagger module for the map data layer: a GoogleMapsDataSource over the NetworkClient from the
 * graph, wrapped by ItemsMapRepositoryImp.
 */
package com.david.worldtourist.itemsmap.di.modules;

import com.david.worldtourist.common.data.remote.NetworkClient;
import com.david.worldtourist.itemsmap.data.boundary.ItemsMapRepository;
import com.david.worldtourist.itemsmap.data.boundary.MapsDataSource;
import com.david.worldtourist.itemsmap.data.remote.GoogleMapsDataSource;
import com.david.worldtourist.itemsmap.data.repository.ItemsMapRepositoryImp;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the map repository over the directions and geocoding web APIs.
 */
@Module
public class ItemsMapRepositoryModule {

    /**
     * Has no scope annotation, so each injection creates a new data source around the
     * NetworkClient it is given.
     */
    @Provides
    public MapsDataSource directionsDataSource(NetworkClient networkClient) {
        return new GoogleMapsDataSource(networkClient);
    }

    /**
     * Each call builds a new repository, yet the coordinate and route stay shared because
     * ItemsMapRepositoryImp keeps them in static fields.
     */
    @Provides
    public ItemsMapRepository itemsMapRepository(MapsDataSource mapsDataSource) {
        return new ItemsMapRepositoryImp(mapsDataSource);
    }
}
