/*
 * Immutable value of one user's rating for one item; the data source stores values above zero and
 * treats zero or below as removing that user's rating.
 */
package com.david.worldtourist.rating.domain.model;

public class Rating {

    private final String itemId;
    private final String userId;
    private final float value;

    public Rating(String itemId, String userId, float value) {
        this.itemId = itemId;
        this.userId = userId;
        this.value = value;
    }

    public String getItemId() {
        return itemId;
    }

    public String getUserId() {
        return userId;
    }

    public float getValue() {
        return value;
    }
}
