package com.david.worldtourist.rating.data.remote;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.rating.data.boundary.RatingDataSource;
import com.david.worldtourist.rating.domain.model.Rating;
import com.david.worldtourist.rating.domain.usecase.GetRatingValue;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The ratings in the Firebase Realtime Database, one value per user under
 * ratings/{item id}/{user id}; an item's rating is their mean.
 */
public class RatingDataSourceImp implements RatingDataSource {

    private static final String RATINGS = "ratings";

    private final Map<String, ValueEventListener> listeners = new HashMap<>();

    @Override
    public void getRating(String itemId,
                          final UseCase.Callback<GetRatingValue.ResponseValues> callback) {
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                float sum = 0;
                int count = 0;
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    Object value = child.getValue();
                    if (value instanceof Number) {
                        sum += ((Number) value).floatValue();
                        count++;
                    }
                }
                callback.onSuccess(
                        new GetRatingValue.ResponseValues(count == 0 ? 0 : sum / count, count));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                callback.onError(databaseError.getMessage());
            }
        };
        try {
            DatabaseReference reference = itemRatings(itemId);
            synchronized (listeners) {
                clearConnection(itemId);
                listeners.put(itemId, reference.addValueEventListener(listener));
            }
        } catch (DatabaseException e) {
            callback.onError(e.getMessage());
        }
    }

    @Override
    public void updateRating(Rating rating) {
        DatabaseReference reference = itemRatings(rating.getItemId()).child(rating.getUserId());
        if (rating.getValue() > 0) {
            reference.setValue(rating.getValue());
        } else {
            reference.removeValue();
        }
    }

    @Override
    public void clearConnection(String itemId) {
        synchronized (listeners) {
            ValueEventListener listener = listeners.remove(itemId);
            if (listener != null) {
                itemRatings(itemId).removeEventListener(listener);
            }
        }
    }

    private static DatabaseReference itemRatings(String itemId) {
        return FirebaseDatabase.getInstance().getReference(RATINGS).child(itemId);
    }
}
