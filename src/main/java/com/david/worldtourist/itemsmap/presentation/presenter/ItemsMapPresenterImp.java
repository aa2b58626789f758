/*
 * Drives the items map screen. On start it looks up the user's position and address and shows
 * them. It then picks a centre, the stored map coordinate or else the user's position, and loads
 * the items around it, showing a stored item and its stored route again when nothing is selected.
 * A selected item is the destination for routes, which need the fine location permission. Voice
 * search needs the microphone and loads items around the same centre. The centre and the selected
 * item are the state these callbacks share.
 */
package com.david.worldtourist.itemsmap.presentation.presenter;

import android.Manifest;

import com.david.worldtourist.R;
import com.david.worldtourist.common.domain.UseCaseHandler;
import com.david.worldtourist.items.domain.model.GeoCoordinate;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.usecase.CacheItem;
import com.david.worldtourist.items.domain.usecase.GetItemCategory;
import com.david.worldtourist.items.domain.usecase.GetItems;
import com.david.worldtourist.itemsdetail.domain.usecase.GetItem;
import com.david.worldtourist.itemsmap.domain.usecase.CacheMapCoordinates;
import com.david.worldtourist.itemsmap.domain.usecase.DeleteRoute;
import com.david.worldtourist.itemsmap.domain.usecase.GetAddress;
import com.david.worldtourist.itemsmap.domain.usecase.GetMapCoordinates;
import com.david.worldtourist.itemsmap.domain.usecase.GetRoute;
import com.david.worldtourist.itemsmap.presentation.boundary.ItemsMapPresenter;
import com.david.worldtourist.itemsmap.presentation.boundary.ItemsMapView;
import com.david.worldtourist.permissions.domain.usecase.IsNetworkAvailable;
import com.david.worldtourist.permissions.domain.usecase.IsPermissionGranted;
import com.david.worldtourist.permissions.domain.usecase.RequestPermission;
import com.david.worldtourist.preferences.domain.usecase.GetCoordinates;
import com.david.worldtourist.preferences.domain.usecase.GetDistance;
import com.david.worldtourist.preferences.domain.usecase.GetItemTypes;
import com.david.worldtourist.voice.domain.usecase.ReleaseVoiceRecognition;
import com.david.worldtourist.voice.domain.usecase.StartVoiceRecognition;
import com.david.worldtourist.voice.domain.usecase.StopVoiceRecognition;

/**
 * Items map presenter: the user's position, the items around the centre, routes, voice search.
 */
public class ItemsMapPresenterImp extends NearbyItemsPresenter<ItemsMapView>
        implements ItemsMapPresenter<ItemsMapView> {

    /**
     * Request codes passed to whenGranted, telling the location and microphone permission requests
     * apart.
     */
    private static final int LOCATION_REQUEST = 1;
    private static final int AUDIO_REQUEST = 2;

    private final GetItem getItem;
    private final GetCoordinates getCoordinates;
    private final GetMapCoordinates getMapCoordinates;
    private final GetRoute getRoute;
    private final DeleteRoute deleteRoute;
    private final StartVoiceRecognition startVoiceRecognition;
    private final StopVoiceRecognition stopVoiceRecognition;
    private final ReleaseVoiceRecognition releaseVoiceRecognition;
    private final GetAddress getAddress;

    /**
     * Set by showCentre and read by voice search. It stays null until a centre has been shown, and
     * showItems then drops voice results.
     */
    private GeoCoordinate centre;
    /**
     * Destination for getRoute; null means no selection, which lets showSelectedItem restore the
     * stored item.
     */
    private Item selectedItem;

    public ItemsMapPresenterImp(UseCaseHandler useCaseHandler,
                                GetItemCategory getItemCategory,
                                CacheItem cacheItem,
                                CacheMapCoordinates cacheMapCoordinates,
                                GetItem getItem,
                                GetCoordinates getCoordinates,
                                GetMapCoordinates getMapCoordinates,
                                GetDistance getDistance,
                                GetItemTypes getItemTypes,
                                GetItems getItems,
                                GetRoute getRoute,
                                DeleteRoute deleteRoute,
                                StartVoiceRecognition startVoiceRecognition,
                                StopVoiceRecognition stopVoiceRecognition,
                                ReleaseVoiceRecognition releaseVoiceRecognition,
                                GetAddress getAddress,
                                IsPermissionGranted isPermissionGranted,
                                IsNetworkAvailable isNetworkAvailable,
                                RequestPermission requestPermission) {
        // The superclass receives the use cases for item loading, caching, permissions and network
        // checks; this class keeps the map-specific ones.
        super(useCaseHandler, getItemCategory, getDistance, getItemTypes, getItems, cacheItem,
                cacheMapCoordinates, isPermissionGranted, isNetworkAvailable, requestPermission);
        this.getItem = getItem;
        this.getCoordinates = getCoordinates;
        this.getMapCoordinates = getMapCoordinates;
        this.getRoute = getRoute;
        this.deleteRoute = deleteRoute;
        this.startVoiceRecognition = startVoiceRecognition;
        this.stopVoiceRecognition = stopVoiceRecognition;
        this.releaseVoiceRecognition = releaseVoiceRecognition;
        this.getAddress = getAddress;
    }

    @Override
    public void onStart() {
        // Cleared first so that showSelectedItem, reached later in this chain, may restore the
        // stored item.
        selectedItem = null;
        // The chain runs from the user's position to its address and then to showUserPosition,
        // which goes on to findCentre(true). A failed address lookup still shows the position,
        // with a null address, and a missing user position still centres the map through
        // findCentre(true).
        whenOnline(() -> execute(getCoordinates, null,
                user -> execute(getAddress, new GetAddress.RequestValues(user.getCoordinates()),
                        address -> showUserPosition(user.getCoordinates(), address.getAddress()),
                        error -> showUserPosition(user.getCoordinates(), null)),
                error -> findCentre(true)));
    }

    @Override
    public void onStop() {
        // No success or error handler is given, so the outcome of stopping is not reported to the
        // view.
        execute(stopVoiceRecognition, new StopVoiceRecognition.RequestValues(true), null, null);
    }

    @Override
    public void onDestroy() {
        execute(releaseVoiceRecognition, null, null, null);
        super.onDestroy();
    }

    @Override
    public void loadMapCoordinates() {
        // Centres the map without loading items, unlike the path from onStart.
        findCentre(false);
    }

    @Override
    public void selectItem(final Item item) {
        // Choosing an item with a different id drops the current route, since that route leads
        // elsewhere; choosing the same item again, or making the first selection, keeps it.
        if (selectedItem != null && !selectedItem.getId().equals(item.getId())) {
            deleteRoute();
        }
        selectedItem = item;
        // Showing the item is passed to keepItem as its follow-up step.
        keepItem(item, () -> view.showSelectedItem(item));
    }

    @Override
    public void getRoute(final String mode) {
        // Captured now so the callbacks below keep this destination even if the selection changes
        // while they wait; with no selection, nothing is requested.
        final Item destination = selectedItem;
        if (destination == null) {
            return;
        }
        // Once permission is granted, the user's position becomes the route origin; if no position
        // is available, a toast appears and no route is requested.
        whenGranted(Manifest.permission.ACCESS_FINE_LOCATION, LOCATION_REQUEST,
                R.string.map_location_permission, () -> execute(getCoordinates, null, user -> {
                    // The loading bar is hidden on both outcomes below, so every path that shows
                    // it also hides it.
                    view.showLoadingBar();
                    execute(getRoute, new GetRoute.RequestValues(user.getCoordinates(),
                            destination.getCoordinate(), mode), route -> {
                        view.hideLoadingBar();
                        view.showRoute(route.getRoute(), destination.getName());
                    }, error -> {
                        view.hideLoadingBar();
                        toast(R.string.map_route_error);
                    });
                }, error -> toast(R.string.map_no_location)));
    }

    @Override
    public void deleteRoute() {
        // The view hides the route only after the stored route has been cleared.
        execute(deleteRoute, null, deleted -> view.hideRoute(), null);
    }

    @Override
    public void startVoiceSearch() {
        // Heard words become the keyword for an item search around the current centre; recognition
        // errors only show a toast.
        whenGranted(Manifest.permission.RECORD_AUDIO, AUDIO_REQUEST,
                R.string.map_microphone_permission, () -> execute(startVoiceRecognition, null,
                        heard -> showItems(centre, heard.getQuery()),
                        error -> toast(R.string.map_voice_error)));
    }

    private void showUserPosition(GeoCoordinate position, String address) {
        view.showUserPosition(position, address);
        // The position is drawn first and the centre and items follow, so items load after the
        // user marker appears.
        findCentre(true);
    }

    private void findCentre(final boolean withItems) {
        // If a coordinate was cached earlier, the map centres there. If nothing was cached, the
        // "No map coordinates" error makes it use the user's position, and if neither exists a
        // no-location toast appears.
        execute(getMapCoordinates, null, cached -> showCentre(cached.getCoordinate(), withItems),
                error -> execute(getCoordinates, null,
                        user -> showCentre(user.getCoordinates(), withItems),
                        noPosition -> toast(R.string.map_no_location)));
    }

    private void showCentre(GeoCoordinate coordinate, boolean withItems) {
        centre = coordinate;
        view.showMapCoordinates(coordinate);
        if (withItems) {
            showItems(coordinate, null);
        }
    }

    private void showItems(GeoCoordinate position, final String keyword) {
        // No known centre means nothing is loaded.
        if (position == null) {
            return;
        }
        loadItems(position, keyword, items -> {
            view.showItems(items);
            if (items.isEmpty()) {
                toast(R.string.map_no_items);
            }
            // Only a plain load restores the stored selection; a voice search leaves the screen on
            // its results.
            if (keyword == null) {
                showSelectedItem();
            }
        }, error -> toast(R.string.map_no_items));
    }

    private void showSelectedItem() {
        // The stored item is shown only when nothing is selected yet, so a selection the user
        // already made is not overwritten.
        execute(getItem, null, cached -> {
            if (selectedItem != null) {
                return;
            }
            selectedItem = cached.getItem();
            view.showSelectedItem(selectedItem);
            // Null request values read the stored route; no error handler is given, so a missing
            // route leaves the map without one.
            execute(getRoute, null,
                    route -> view.showRoute(route.getRoute(), cached.getItem().getName()), null);
        }, null);
    }
}
