/*
 * Use case that asks the repository for an item's rating, handing down its own callback so the
 * data source reports each result directly.
 */
package com.david.worldtourist.rating.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.rating.data.boundary.RatingRepository;

import javax.inject.Inject;

/**
 * Listens to an item's mean rating and count until ClearConnection is run for it.
 */
public class GetRatingValue
        extends UseCase<GetRatingValue.RequestValues, GetRatingValue.ResponseValues> {

    private final RatingRepository repository;

    @Inject
    public GetRatingValue(RatingRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        repository.getRating(requestValues, getUseCaseCallback());
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final String itemId;

        public RequestValues(String itemId) {
            this.itemId = itemId;
        }

        public String getItemId() {
            return itemId;
        }
    }

    /**
     * rating is the mean of all users' values, 0 when there are none; count is how many users
     * rated, so rating 0 with count 0 means the item is unrated.
     */
    public static final class ResponseValues implements UseCase.ResponseValues {

        private final float rating;
        private final int count;

        public ResponseValues(float rating, int count) {
            this.rating = rating;
            this.count = count;
        }

        public float getRating() {
            return rating;
        }

        public int getCount() {
            return count;
        }
    }
}
