/*
 * Holds a latitude/longitude pair and does the spherical-Earth distance and bearing math used by
 * clustering and the radar.
 */
package com.david.arlocation.aritems.model;

/** A point on the Earth in degrees; the altitude is not used to place items. */
public class GeoLocation {

    private final double latitude;
    private final double longitude;

    public GeoLocation(double latitude, double longitude, double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** Haversine distance in metres. */
    public double distanceTo(GeoLocation to) {
        // a is the haversine of the central angle. For two points one degree of latitude apart on
        // one meridian, a = sin²(0.5°), which gives 2 × 6371000 × 0.008727 ≈ 111195 m.
        double a = Math.pow(Math.sin(Math.toRadians(to.latitude - latitude) / 2), 2)
                + Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(to.latitude))
                * Math.pow(Math.sin(Math.toRadians(to.longitude - longitude) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** Initial bearing in degrees clockwise from north, in [0, 360). */
    public double bearingTo(GeoLocation to) {
        double lat1 = Math.toRadians(latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLon = Math.toRadians(to.longitude - longitude);
        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2)
                - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);
        // atan2 gives (-180, 180]. Adding 360 and taking the remainder maps -90 to 270 (due west)
        // and leaves 45 as 45.
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }
}
