package com.google.android.gms.maps.model;

import java.util.List;

/** Stand-in for play-services-maps' Polyline. */
public final class Polyline {

    public interface Owner {
        void remove(Polyline polyline);
    }

    private final Owner owner;
    private final PolylineOptions options;

    public Polyline(Owner owner, PolylineOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.points;
    }

    public int getColor() {
        return options.color;
    }

    public float getWidth() {
        return options.width;
    }

    public void remove() {
        owner.remove(this);
    }
}
