/*
 * Shows nearby items as markers on a Google map, the user's position as a separate marker, and a
 * drawn route to the selected item with its distance and duration in a bottom sheet. The
 * presenter, built by createPresenter, pushes data in through the ItemsMapView methods. The map
 * arrives asynchronously in onMapReady, and only then is presenter.onStart called; every show
 * method returns early while map is null. Marker taps select items, info window taps open item
 * details, and the direction buttons request a driving or walking route, remembered in routeMode
 * so it can be retried after a permission grant.
 */
package com.david.worldtourist.itemsmap.presentation.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.david.worldtourist.R;
import com.david.worldtourist.common.WorldTouristApplication;
import com.david.worldtourist.common.presentation.activity.HomeActivity;
import com.david.worldtourist.common.presentation.navigation.FragmentType;
import com.david.worldtourist.items.domain.model.GeoCoordinate;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.itemsmap.di.components.DaggerItemsMapComponent;
import com.david.worldtourist.itemsmap.domain.model.Route;
import com.david.worldtourist.itemsmap.presentation.boundary.ItemsMapPresenter;
import com.david.worldtourist.itemsmap.presentation.boundary.ItemsMapView;
import com.david.worldtourist.permissions.di.modules.PermissionControllerModule;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * The items map: a marker per item, the user's position and the route to the chosen item.
 */
public class ItemsMapFragment extends NearbyItemsFragment<ItemsMapPresenter<ItemsMapView>>
        implements ItemsMapView, OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnInfoWindowClickListener {

    /**
     * Zoom used when the camera jumps to given coordinates; showSelectedItem keeps the current
     * zoom instead.
     */
    private static final float ZOOM = 14;

    @BindView(R.id.fab_directions)
    FloatingActionButton fabDirections;
    @BindView(R.id.fab_driving)
    FloatingActionButton fabDriving;
    @BindView(R.id.fab_walking)
    FloatingActionButton fabWalking;
    @BindView(R.id.bottom_sheet_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.item_name)
    TextView routeName;
    @BindView(R.id.icon_mode)
    ImageView iconMode;
    @BindView(R.id.distance)
    TextView routeDistance;
    @BindView(R.id.duration)
    TextView routeDuration;
    @BindView(R.id.button_remove)
    Button removeRoute;

    private SupportMapFragment mapFragment;
    private GoogleMap map;
    /**
     * Markers of the shown items, each tagged with its Item by addItemMarker; showSelectedItem
     * casts every tag to Item and relies on this.
     */
    private final List<Marker> itemMarkers = new ArrayList<>();
    private Marker userMarker;
    private Polyline routeLine;
    /**
     * Mode of the last requested route, kept so that a permission grant can request the same route
     * again.
     */
    private String routeMode;

    public ItemsMapFragment() {
        super(R.layout.fragment_items_map);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        presenter = createPresenter(this);
    }

    /**
     * Builds the presenter from the application's Dagger component and a permission module bound
     * to the screen's activity, then attaches the screen and calls onCreate. It needs getActivity,
     * so it must run while the fragment is attached, as it does in onCreate. StreetViewFragment
     * calls it to get its own presenter.
     */
    static <T extends Fragment & ItemsMapView> ItemsMapPresenter<ItemsMapView> createPresenter(
            T screen) {
        ItemsMapPresenter<ItemsMapView> presenter = DaggerItemsMapComponent.builder()
                .applicationComponent(((WorldTouristApplication) screen.getActivity()
                        .getApplication()).getApplicationComponent())
                .permissionControllerModule(new PermissionControllerModule(screen.getActivity()))
                .build()
                .getItemsMapPresenter();
        presenter.setView(screen);
        presenter.onCreate();
        return presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called on every start, so onMapReady and presenter.onStart run again after each stop.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setOnMarkerClickListener(this);
        map.setOnInfoWindowClickListener(this);
        // The presenter starts only here, after the listeners are set, so its first results find a
        // map to draw on.
        presenter.onStart();
    }

    @Override
    public void onDestroyView() {
        // The markers go away with the map of this view, so the list is emptied to match it.
        map = null;
        itemMarkers.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // isRemoving is false when the fragment is only being recreated, so the route survives
        // recreation and is deleted only when the screen is left.
        if (isRemoving()) {
            presenter.deleteRoute();
        }
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_items_map, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_map_voice) {
            presenter.startVoiceSearch();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // An empty result means the request was interrupted, and it is ignored. Only the first
        // permission is checked: a record-audio grant restarts voice search, and any other grant
        // retries the route with routeMode.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (Manifest.permission.RECORD_AUDIO.equals(permissions[0])) {
                presenter.startVoiceSearch();
            } else {
                presenter.getRoute(routeMode);
            }
        }
    }

    @Override
    public void initializeViewComponents() {
        mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map_container);
        // The child map fragment is restored with its parent, so a new one is added only when none
        // is found in the container.
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            getChildFragmentManager().beginTransaction()
                    .add(R.id.map_container, mapFragment).commit();
        }
    }

    @Override
    public void initializeViewListeners() {
        // Toggles the mode buttons: shows them if driving is not visible, hides them otherwise.
        fabDirections.setOnClickListener(
                v -> showModes(fabDriving.getVisibility() != View.VISIBLE));
        fabDriving.setOnClickListener(v -> askRoute(Route.DRIVING));
        fabWalking.setOnClickListener(v -> askRoute(Route.WALKING));
        removeRoute.setOnClickListener(v -> presenter.deleteRoute());
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.getTag() instanceof Item) {
            presenter.selectItem((Item) marker.getTag());
        }
        // Returning false keeps the map's default handling, which moves the camera to the marker
        // and opens its info window.
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // The user marker has no Item tag, so tapping its info window does nothing.
        if (marker.getTag() instanceof Item) {
            ((HomeActivity) getActivity()).getNavigator().navigateTo(FragmentType.ITEM_DETAIL);
        }
    }

    @Override
    public void showMapCoordinates(GeoCoordinate coordinate) {
        if (map != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng(coordinate), ZOOM));
        }
    }

    @Override
    public void showItems(List<Item> items) {
        if (map == null) {
            return;
        }
        // The old item markers are removed before the new list is drawn, so an empty list clears
        // every item from the map.
        for (Marker marker : itemMarkers) {
            marker.remove();
        }
        itemMarkers.clear();
        for (Item item : items) {
            addItemMarker(item);
        }
    }

    @Override
    public void showSelectedItem(Item item) {
        if (map == null) {
            return;
        }
        Marker selected = null;
        // Matches by item id rather than by marker object; if no marker matches, a new one is
        // added and kept in itemMarkers.
        for (Marker marker : itemMarkers) {
            if (((Item) marker.getTag()).getId().equals(item.getId())) {
                selected = marker;
            }
        }
        if (selected == null) {
            selected = addItemMarker(item);
        }
        selected.showInfoWindow();
        // Pans to the marker at the current zoom rather than at ZOOM.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(selected.getPosition(),
                map.getCameraPosition().zoom));
        // The directions button is shown only once an item has been selected.
        fabDirections.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUserPosition(GeoCoordinate coordinate, String address) {
        if (map == null) {
            return;
        }
        // Only one user marker exists at a time; a new position replaces the old marker.
        if (userMarker != null) {
            userMarker.remove();
        }
        userMarker = map.addMarker(new MarkerOptions().position(latLng(coordinate))
                .title(getString(R.string.map_user_position)).snippet(address));
    }

    @Override
    public void showRoute(Route route, String destination) {
        if (map == null) {
            return;
        }
        if (routeLine != null) {
            routeLine.remove();
        }
        PolylineOptions line = new PolylineOptions();
        // The route points are joined in order into one polyline, replacing any earlier route
        // line.
        for (GeoCoordinate point : route.getPoints()) {
            line.add(latLng(point));
        }
        routeLine = map.addPolyline(line);
        routeName.setText(destination);
        // Any mode other than WALKING gets the driving icon.
        iconMode.setImageResource(Route.WALKING.equals(route.getMode())
                ? R.drawable.ic_mode_walking : R.drawable.ic_mode_driving);
        routeDistance.setText(route.getDistanceText());
        routeDuration.setText(route.getDurationText());
        bottomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRoute() {
        if (map == null) {
            return;
        }
        if (routeLine != null) {
            routeLine.remove();
        }
        bottomLayout.setVisibility(View.GONE);
    }

    private Marker addItemMarker(Item item) {
        Marker marker = map.addMarker(new MarkerOptions().position(latLng(item.getCoordinate()))
                .title(item.getName()).snippet(item.getAddress()));
        marker.setTag(item);
        itemMarkers.add(marker);
        return marker;
    }

    private void askRoute(String mode) {
        showModes(false);
        routeMode = mode;
        presenter.getRoute(mode);
    }

    private void showModes(boolean visible) {
        fabDriving.setVisibility(visible ? View.VISIBLE : View.GONE);
        fabWalking.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private static LatLng latLng(GeoCoordinate coordinate) {
        return new LatLng(coordinate.getLatitude(), coordinate.getLongitude());
    }
}
