package com.david.worldtourist.rating.domain.model;

/**
 * The rating a user gives an item.
 */
public class Rating {

    private final String itemId;
    private final String userId;
    private final float value;

    /**
     * @param value - from 0 to 5; 0 takes the user's rating away.
     */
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
