/*
 * Adapts the rating use cases to the data source: each method unwraps the use case's request
 * values into the plain item id or Rating the data source takes. Callbacks pass through unchanged,
 * so results and errors come straight from the data source. No state is kept beyond the data
 * source reference.
 */
package com.david.worldtourist.rating.data.repository;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.itemsdetail.domain.usecase.ClearConnection;
import com.david.worldtourist.rating.data.boundary.RatingDataSource;
import com.david.worldtourist.rating.data.boundary.RatingRepository;
import com.david.worldtourist.rating.domain.usecase.GetRatingValue;
import com.david.worldtourist.rating.domain.usecase.UpdateRating;

public class RatingRepositoryImp implements RatingRepository {

    private final RatingDataSource dataSource;

    public RatingRepositoryImp(RatingDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void getRating(GetRatingValue.RequestValues requestValues,
                          UseCase.Callback<GetRatingValue.ResponseValues> callback) {
        dataSource.getRating(requestValues.getItemId(), callback);
    }

    @Override
    public void updateRating(UpdateRating.RequestValues requestValues) {
        dataSource.updateRating(requestValues.getRating());
    }

    @Override
    public void clearRatingConnection(ClearConnection.RequestValues requestValues) {
        dataSource.clearConnection(requestValues.getItemId());
    }
}
