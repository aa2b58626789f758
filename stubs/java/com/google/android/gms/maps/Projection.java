package com.google.android.gms.maps;

import android.graphics.Point;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for play-services-maps' Projection: Web Mercator, the camera target at the centre. */
public final class Projection {

    private final LatLng target;
    private final double worldSize;
    private final View view;

    Projection(LatLng target, double worldSize, View view) {
        this.target = target;
        this.worldSize = worldSize;
        this.view = view;
    }

    /**
     * Ignores camera bearing, tilt and map padding, which the library's Projection applies when
     * placing a point on screen.
     */
    public Point toScreenLocation(LatLng location) {
        return new Point((int) Math.round(view.getWidth() / 2.0 + x(location) - x(target)),
                (int) Math.round(view.getHeight() / 2.0 + y(location) - y(target)));
    }

    private double x(LatLng location) {
        return (location.longitude + 180) / 360 * worldSize;
    }

    private double y(LatLng location) {
        double sin = Math.sin(Math.toRadians(location.latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }
}
