package com.david.worldtourist.itemsmap.domain.model;

import com.david.worldtourist.items.domain.model.GeoCoordinate;

import java.util.List;

/**
 * A route between two positions: the points of its line, its distance (metres) and duration
 * (seconds) with the texts to show, and the travel mode.
 */
public class Route {

    public static final String DRIVING = "driving";
    public static final String WALKING = "walking";

    private final List<GeoCoordinate> points;
    private final String distanceText;
    private final int distanceValue;
    private final String durationText;
    private final int durationValue;
    private final String mode;

    public Route(List<GeoCoordinate> points, String distanceText, int distanceValue,
                 String durationText, int durationValue, String mode) {
        this.points = points;
        this.distanceText = distanceText;
        this.distanceValue = distanceValue;
        this.durationText = durationText;
        this.durationValue = durationValue;
        this.mode = mode;
    }

    public List<GeoCoordinate> getPoints() {
        return points;
    }

    public String getDistanceText() {
        return distanceText;
    }

    public int getDistanceValue() {
        return distanceValue;
    }

    public String getDurationText() {
        return durationText;
    }

    public int getDurationValue() {
        return durationValue;
    }

    /**
     * @return {@link #DRIVING} or {@link #WALKING}.
     */
    public String getMode() {
        return mode;
    }
}
