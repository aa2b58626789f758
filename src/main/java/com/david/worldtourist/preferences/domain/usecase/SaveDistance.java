/*
 * Checks the distance and, if it is accepted, stores it for the request's category through the
 * repository. The callback gets onError for a refused value, or onSuccess with a null response
 * once the repository has been called.
 */
package com.david.worldtourist.preferences.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.domain.model.ItemCategory;
import com.david.worldtourist.preferences.data.boundary.PreferenceRepository;

import javax.inject.Inject;

/**
 * Saves the search distance (km) of a category; refuses one not above zero.
 */
public class SaveDistance extends UseCase<SaveDistance.RequestValues, UseCase.ResponseValues> {

    private final PreferenceRepository repository;

    @Inject
    public SaveDistance(PreferenceRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // Written as not-greater-than, so NaN is refused along with 0 and negatives. For example,
        // 0, -3 and NaN all give onError, while 0.5 is saved.
        if (!(requestValues.getDistance() > 0)) {
            getUseCaseCallback().onError("Distance must be above zero");
            // Returning here means a refused distance never reaches the repository, and the old
            // value stays stored.
            return;
        }
        repository.saveDistance(requestValues);
        getUseCaseCallback().onSuccess(null);
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final double distance;
        private final ItemCategory category;

        public RequestValues(double distance, ItemCategory category) {
            this.distance = distance;
            this.category = category;
        }

        public double getDistance() {
            return distance;
        }

        public ItemCategory getCategory() {
            return category;
        }
    }
}
