package com.google.android.gms.maps.model;

/** Stand-in for play-services-maps' CameraPosition. */
public final class CameraPosition {

    /**
     * Holds only zoom; the library's CameraPosition also carries target, tilt and bearing.
     */
    public final float zoom;

    public CameraPosition(float zoom) {
        this.zoom = zoom;
    }
}
