/*
 * Shows a street view panorama at the map coordinates the presenter loads, reusing the items map
 * presenter and view contract. The presenter is built in onCreate through
 * ItemsMapFragment.createPresenter. Each start asks for the panorama; once it is ready,
 * loadMapCoordinates is called and the result is placed into the panorama by showMapCoordinates.
 * Every other ItemsMapView method is left empty, because this screen draws no items, routes,
 * dialogs or loading bar.
 */
package com.david.worldtourist.itemsmap.presentation.view;

import android.os.Bundle;
import android.widget.Toast;

import com.david.worldtourist.common.presentation.activity.HomeActivity;
import com.david.worldtourist.items.domain.model.GeoCoordinate;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.itemsmap.domain.model.Route;
import com.david.worldtourist.itemsmap.presentation.boundary.ItemsMapPresenter;
import com.david.worldtourist.itemsmap.presentation.boundary.ItemsMapView;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * The street view panorama at the cached map coordinates.
 */
public class StreetViewFragment extends SupportStreetViewPanoramaFragment
        implements ItemsMapView, OnStreetViewPanoramaReadyCallback {

    private ItemsMapPresenter<ItemsMapView> presenter;
    private StreetViewPanorama panorama;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = ItemsMapFragment.createPresenter(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        getStreetViewPanoramaAsync(this);
    }

    @Override
    public void onStreetViewPanoramaReady(StreetViewPanorama panorama) {
        this.panorama = panorama;
        // Loading starts only once panorama has been assigned, which showMapCoordinates relies on
        // since it does not check it.
        presenter.loadMapCoordinates();
    }

    @Override
    public void onDestroy() {
        // Clears the presenter's view, so that late use case results are dropped.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showMapCoordinates(GeoCoordinate coordinate) {
        panorama.setPosition(new LatLng(coordinate.getLatitude(), coordinate.getLongitude()));
    }

    @Override
    public void showToastMessage(int textId, int duration) {
        Toast.makeText(getContext(), textId, duration).show();
    }

    @Override
    public void closeView() {
        ((HomeActivity) getActivity()).getNavigator().goBack();
    }

    @Override
    public void initializeViewListeners() {
    }

    @Override
    public void initializeViewComponents() {
    }

    @Override
    public void showItems(List<Item> items) {
    }

    @Override
    public void showSelectedItem(Item item) {
    }

    @Override
    public void showUserPosition(GeoCoordinate coordinate, String address) {
    }

    @Override
    public void showRoute(Route route, String destination) {
    }

    @Override
    public void hideRoute() {
    }

    @Override
    public void showDialogMessage(int message) {
    }

    @Override
    public void showLoadingBar() {
    }

    @Override
    public void hideLoadingBar() {
    }
}
