package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for play-services-maps' CameraUpdateFactory. */
public final class CameraUpdateFactory {

    /**
     * Works without initialization here, unlike the library, which throws until the maps API is
     * initialized.
     */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
