package com.google.android.gms.maps;

import android.content.Context;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

/** Stand-in for play-services-maps' StreetViewPanorama. */
public class StreetViewPanorama {

    private final TextView view;
    private StreetViewPanoramaLocation location;

    StreetViewPanorama(Context context) {
        view = new TextView(context);
        view.setText("Street View");
    }

    /**
     * The location becomes this exact point at once, whereas the library finds a panorama
     * asynchronously.
     */
    public void setPosition(LatLng position) {
        location = new StreetViewPanoramaLocation(position);
        view.setText("Street View " + position.latitude + ", " + position.longitude);
    }

    public StreetViewPanoramaLocation getLocation() {
        return location;
    }

    TextView getView() {
        return view;
    }
}
