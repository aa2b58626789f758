/*
 * Immutable latitude and longitude pair. GetItems converts both with Math.toRadians, so they are
 * read as degrees, and Serializable lets it travel inside Item.
 */
package com.david.worldtourist.items.domain.model;

import java.io.Serializable;

public class GeoCoordinate implements Serializable {

    private final double latitude;
    private final double longitude;

    public GeoCoordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
