package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for play-services-maps' SupportStreetViewPanoramaFragment. */
public class SupportStreetViewPanoramaFragment extends Fragment {

    private StreetViewPanorama panorama;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        panorama = new StreetViewPanorama(inflater.getContext());
        return panorama.getView();
    }

    public void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback callback) {
        // Calls back at once, with null before onCreateView has run, whereas the library waits
        // until the panorama is ready.
        callback.onStreetViewPanoramaReady(panorama);
    }
}
