package com.david.worldtourist.rating.data.repository;

import android.support.annotation.NonNull;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.itemsdetail.domain.usecase.ClearConnection;
import com.david.worldtourist.rating.data.boundary.RatingDataSource;
import com.david.worldtourist.rating.data.boundary.RatingRepository;
import com.david.worldtourist.rating.domain.usecase.GetRatingValue;
import com.david.worldtourist.rating.domain.usecase.UpdateRating;

/**
 * Hands the use cases' requests to the rating data source as item ids and ratings.
 */
public class RatingRepositoryImp implements RatingRepository {

    private final RatingDataSource dataSource;

    public RatingRepositoryImp(RatingDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void getRating(@NonNull GetRatingValue.RequestValues requestValues,
                          @NonNull UseCase.Callback<GetRatingValue.ResponseValues> callback) {
        dataSource.getRating(requestValues.getItemId(), callback);
    }

    @Override
    public void updateRating(@NonNull UpdateRating.RequestValues requestValues) {
        dataSource.updateRating(requestValues.getRating());
    }

    @Override
    public void clearRatingConnection(@NonNull ClearConnection.RequestValues requestValues) {
        dataSource.clearConnection(requestValues.getItemId());
    }
}
