package com.david.worldtourist.rating.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.rating.data.boundary.RatingRepository;
import com.david.worldtourist.rating.domain.model.Rating;

import javax.inject.Inject;

/**
 * Sets (or, with 0, takes away) a user's rating of an item. Answers onSuccess(null); an error
 * when the item or the user is missing or the value is not between 0 and 5.
 */
public class UpdateRating extends UseCase<UpdateRating.RequestValues, UseCase.ResponseValues> {

    private static final float MAX_RATING = 5;

    private final RatingRepository repository;

    @Inject
    public UpdateRating(RatingRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        Rating rating = requestValues.getRating();
        if (isEmpty(rating.getItemId()) || isEmpty(rating.getUserId())) {
            getUseCaseCallback().onError("A rating needs an item and a signed-in user");
        } else if (rating.getValue() < 0 || rating.getValue() > MAX_RATING) {
            getUseCaseCallback().onError("A rating goes from 0 to 5");
        } else {
            repository.updateRating(requestValues);
            getUseCaseCallback().onSuccess(null);
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final Rating rating;

        public RequestValues(Rating rating) {
            this.rating = rating;
        }

        public Rating getRating() {
            return rating;
        }
    }
}
