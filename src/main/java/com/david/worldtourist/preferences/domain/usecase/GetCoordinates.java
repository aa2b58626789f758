/*
 * Reads the last saved position through the repository and reports it through the use case
 * callback. A position that was never saved comes back as null from the repository, and this use
 * case turns that into an onError instead of a success carrying null.
 */
package com.david.worldtourist.preferences.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.domain.model.GeoCoordinate;
import com.david.worldtourist.preferences.data.boundary.PreferenceRepository;

import javax.inject.Inject;

/**
 * Gets the last saved coordinates; an error when none was saved.
 */
public class GetCoordinates extends UseCase<UseCase.RequestValues, GetCoordinates.ResponseValues> {

    private final PreferenceRepository repository;

    @Inject
    public GetCoordinates(PreferenceRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(UseCase.RequestValues requestValues) {
        ResponseValues response = repository.getCoordinates();
        // Callers of onSuccess can therefore rely on a non-null position.
        if (response.getCoordinates() == null) {
            getUseCaseCallback().onError("No saved coordinates");
        } else {
            getUseCaseCallback().onSuccess(response);
        }
    }

    /**
     * The repository also builds this holder, and its coordinates may be null before the check
     * above.
     */
    public static final class ResponseValues implements UseCase.ResponseValues {

        private final GeoCoordinate coordinates;

        public ResponseValues(GeoCoordinate coordinates) {
            this.coordinates = coordinates;
        }

        public GeoCoordinate getCoordinates() {
            return coordinates;
        }
    }
}
