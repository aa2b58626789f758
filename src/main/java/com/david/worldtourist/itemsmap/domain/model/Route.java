/*
 * Holder of one route, with final fields: the points of its line, its distance and duration as
 * display texts, and its travel mode.
 */
package com.david.worldtourist.itemsmap.domain.model;

import com.david.worldtourist.items.domain.model.GeoCoordinate;

import java.util.List;

/**
 * A route: the points of its line, its distance and duration texts and its travel mode.
 */
public class Route {

    /**
     * Mode values that ItemsMapPresenter.getRoute accepts, per its comment.
     */
    public static final String DRIVING = "driving";
    public static final String WALKING = "walking";

    /**
     * The list is kept exactly as passed in, not copied, so later changes by whoever built it show
     * through getPoints.
     */
    private final List<GeoCoordinate> points;
    private final String distanceText;
    private final String durationText;
    private final String mode;

    public Route(List<GeoCoordinate> points, String distanceText, String durationText,
                 String mode) {
        this.points = points;
        this.distanceText = distanceText;
        this.durationText = durationText;
        this.mode = mode;
    }

    public List<GeoCoordinate> getPoints() {
        return points;
    }

    public String getDistanceText() {
        return distanceText;
    }

    public String getDurationText() {
        return durationText;
    }

    public String getMode() {
        return mode;
    }
}
