/*
 * Rating operations the domain layer calls with each use case's request values rather than raw
 * ids. Only the fetch answers, through its callback.
 */
package com.david.worldtourist.rating.data.boundary;

import android.support.annotation.NonNull;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.itemsdetail.domain.usecase.ClearConnection;
import com.david.worldtourist.rating.domain.usecase.GetRatingValue;
import com.david.worldtourist.rating.domain.usecase.UpdateRating;

public interface RatingRepository {

    void getRating(@NonNull GetRatingValue.RequestValues requestValues,
                   @NonNull UseCase.Callback<GetRatingValue.ResponseValues> callback);

    /**
     * Update and clear return void and take no callback, so the caller gets no result or error
     * back from them.
     */
    void updateRating(@NonNull UpdateRating.RequestValues requestValues);

    void clearRatingConnection(@NonNull ClearConnection.RequestValues requestValues);

}
