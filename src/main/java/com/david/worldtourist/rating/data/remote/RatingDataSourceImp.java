/*
 * Reads and writes per-user ratings through an ItemConnections rooted at "ratings". getRating
 * registers a listener for one item and turns each snapshot it receives into a result;
 * updateRating writes or deletes one user's entry; clearConnection hands the item id back to
 * ItemConnections to undo what connect set up.
 */
package com.david.worldtourist.rating.data.remote;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.message.data.remote.ItemConnections;
import com.david.worldtourist.rating.data.boundary.RatingDataSource;
import com.david.worldtourist.rating.domain.model.Rating;
import com.david.worldtourist.rating.domain.usecase.GetRatingValue;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Ratings in the Realtime Database under ratings/{item id}/{user id}; an item's is their mean.
 */
public class RatingDataSourceImp implements RatingDataSource {

    private final ItemConnections items = new ItemConnections("ratings");

    @Override
    public void getRating(String itemId,
                          UseCase.Callback<GetRatingValue.ResponseValues> callback) {
        items.connect(itemId, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Every child is one user's value; Firebase returns numbers as Long or Double, so
                // both are read through Number. E.g. children 4 and 5 give sum 9, count 2, rating
                // 4.5.
                float sum = 0;
                int count = 0;
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    sum += ((Number) child.getValue()).floatValue();
                    count++;
                }
                // With no children the rating is reported as 0 instead of dividing 0 by 0, which
                // for floats gives NaN.
                callback.onSuccess(
                        new GetRatingValue.ResponseValues(count == 0 ? 0 : sum / count, count));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                callback.onError(databaseError.getMessage());
            }
        });
    }

    @Override
    public void updateRating(Rating rating) {
        // A value of zero or less writes null, which deletes that user's entry, so it no longer
        // counts toward the mean or the count.
        items.item(rating.getItemId()).child(rating.getUserId())
                .setValue(rating.getValue() > 0 ? rating.getValue() : null);
    }

    @Override
    public void clearConnection(String itemId) {
        items.clear(itemId);
    }
}
