/*
 * Stores a position through the repository and then reports success. There is no check on the
 * coordinates; the data source writes latitude and longitude together.
 */
package com.david.worldtourist.preferences.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.domain.model.GeoCoordinate;
import com.david.worldtourist.preferences.data.boundary.PreferenceRepository;

import javax.inject.Inject;

/**
 * Saves the last coordinates. Answers onSuccess(null).
 */
public class SaveCoordinates
        extends UseCase<SaveCoordinates.RequestValues, UseCase.ResponseValues> {

    private final PreferenceRepository repository;

    @Inject
    public SaveCoordinates(PreferenceRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // The repository returns before the callback runs, so onSuccess follows the write that was
        // started through apply.
        repository.saveCoordinates(requestValues);
        getUseCaseCallback().onSuccess(null);
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final GeoCoordinate coordinates;

        public RequestValues(GeoCoordinate coordinates) {
            this.coordinates = coordinates;
        }

        public GeoCoordinate getCoordinates() {
            return coordinates;
        }
    }
}
