/*
 * Use case that writes one user's rating for an item.
 */
package com.david.worldtourist.rating.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.rating.data.boundary.RatingRepository;
import com.david.worldtourist.rating.domain.model.Rating;

import javax.inject.Inject;

public class UpdateRating extends UseCase<UpdateRating.RequestValues, UseCase.ResponseValues> {

    private final RatingRepository repository;

    @Inject
    public UpdateRating(RatingRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        repository.updateRating(requestValues);
        // Success is reported as soon as the write is handed to the repository, which returns
        // nothing, so it means the write was issued, not that the database accepted it; the
        // response carries null.
        getUseCaseCallback().onSuccess(null);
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
