/*
 * Looks up the saved search distance of one category. The request names the category, and the use
 * case hands its own callback to the repository. The repository reports the distance through that
 * callback, falling back to the data source default when nothing was saved.
 */
package com.david.worldtourist.preferences.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.domain.model.ItemCategory;
import com.david.worldtourist.preferences.data.boundary.PreferenceRepository;

import javax.inject.Inject;

/**
 * Gets the search distance (kilometres) of a category.
 */
public class GetDistance extends UseCase<GetDistance.RequestValues, GetDistance.ResponseValues> {

    private final PreferenceRepository repository;

    @Inject
    public GetDistance(PreferenceRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // No result is produced here; the answer arrives only through the callback passed to the
        // repository.
        repository.getDistance(requestValues, getUseCaseCallback());
    }

    /**
     * Names the category whose distance is wanted; the repository passes it unchanged to the data
     * source.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        private final ItemCategory category;

        public RequestValues(ItemCategory category) {
            this.category = category;
        }

        public ItemCategory getCategory() {
            return category;
        }
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        /**
         * In kilometres, as read from the store, so a value that was never saved comes back as the
         * default.
         */
        private final double distance;

        public ResponseValues(double distance) {
            this.distance = distance;
        }

        public double getDistance() {
            return distance;
        }
    }
}
