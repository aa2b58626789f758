/*
 * Use case that reads back the map coordinate stored by CacheMapCoordinates. It turns a missing
 * coordinate into onError("No map coordinates"), which the presenter uses to fall back to the
 * user's position.
 */
package com.david.worldtourist.itemsmap.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.domain.model.GeoCoordinate;
import com.david.worldtourist.itemsmap.data.boundary.ItemsMapRepository;

import javax.inject.Inject;

/**
 * Gets the coordinate the map has to show; an error when none was cached.
 */
public class GetMapCoordinates
        extends UseCase<UseCase.RequestValues, GetMapCoordinates.ResponseValues> {

    private final ItemsMapRepository repository;

    @Inject
    public GetMapCoordinates(ItemsMapRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(UseCase.RequestValues requestValues) {
        // Request values are ignored, so callers pass null.
        GeoCoordinate coordinate = repository.getMapCoordinates();
        // Null means nothing has been cached in this process, or null was cached; both are
        // reported as an error rather than as a success with a null coordinate.
        if (coordinate == null) {
            getUseCaseCallback().onError("No map coordinates");
        } else {
            getUseCaseCallback().onSuccess(new ResponseValues(coordinate));
        }
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        private final GeoCoordinate coordinate;

        public ResponseValues(GeoCoordinate coordinate) {
            this.coordinate = coordinate;
        }

        public GeoCoordinate getCoordinate() {
            return coordinate;
        }
    }
}
