/*
 * Use case that stores a map coordinate in the ItemsMapRepository, where GetMapCoordinates reads
 * it back later.
 */
package com.david.worldtourist.itemsmap.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.domain.model.GeoCoordinate;
import com.david.worldtourist.itemsmap.data.boundary.ItemsMapRepository;

import javax.inject.Inject;

/**
 * Keeps the coordinate the map has to show. Answers onSuccess(null).
 */
public class CacheMapCoordinates
        extends UseCase<CacheMapCoordinates.RequestValues, UseCase.ResponseValues> {

    private final ItemsMapRepository repository;

    @Inject
    public CacheMapCoordinates(ItemsMapRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // Request values must not be null. A null coordinate is stored as it is and replaces any
        // cached one, so GetMapCoordinates then reports an error.
        repository.cacheMapCoordinates(requestValues.getCoordinate());
        // Success carries no response values; callers only learn that the store ran.
        getUseCaseCallback().onSuccess(null);
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final GeoCoordinate coordinate;

        public RequestValues(GeoCoordinate coordinate) {
            this.coordinate = coordinate;
        }

        public GeoCoordinate getCoordinate() {
            return coordinate;
        }
    }
}
