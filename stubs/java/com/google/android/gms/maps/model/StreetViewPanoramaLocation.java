package com.google.android.gms.maps.model;

/** Stand-in for play-services-maps' StreetViewPanoramaLocation. */
public class StreetViewPanoramaLocation {

    /**
     * Only position here; the library's class also has links and panoId.
     */
    public final LatLng position;

    public StreetViewPanoramaLocation(LatLng position) {
        this.position = position;
    }
}
