/*
 * Holds a cluster's fixed bearing and distance from the user plus its changing screen point. The
 * view controller writes the screen point on every orientation change, and the markers view reads
 * it to draw and to hit-test taps.
 */
package com.david.arlocation.cluster.model;

/** A cluster's bearing (degrees) and distance (metres) from the user, and its screen point. */
public class CameraPosition {

    private final float bearing;
    private final float distance;
    private float x;
    private float y;
    /**
     * Stays false until setScreenPosition runs, so a new position is neither drawn nor tappable
     * before its first placement.
     */
    private boolean visible;

    public CameraPosition(float bearing, float distance) {
        this.bearing = bearing;
        this.distance = distance;
    }

    public float getBearing() {
        return bearing;
    }

    public float getDistance() {
        return distance;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setScreenPosition(float x, float y, boolean visible) {
        this.x = x;
        this.y = y;
        this.visible = visible;
    }
}
