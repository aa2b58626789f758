/*
 * Drives the items list screen. It checks the network and location permission, loads items around
 * the saved coordinates, filters them with SearchItems, and reloads when the location sensor
 * reports a move beyond half a kilometre. Use cases run through the inherited execute with success
 * and error callbacks. The loading flag keeps at most one load chain running and is cleared only
 * by a successful load or by endLoad. Loads set items and coordinate, sensor updates set position,
 * and search reads items and query. The sensor and voice recognition are stopped with the screen's
 * lifecycle.
 */
package com.david.worldtourist.items.presentation.presenter;

import android.Manifest;
import android.location.Location;

import com.david.worldtourist.R;
import com.david.worldtourist.common.domain.UseCaseHandler;
import com.david.worldtourist.common.presentation.boundary.FragmentView;
import com.david.worldtourist.items.domain.model.GeoCoordinate;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.model.ItemCategory;
import com.david.worldtourist.items.domain.model.LoadingState;
import com.david.worldtourist.items.domain.usecase.CacheItem;
import com.david.worldtourist.items.domain.usecase.CacheItemCategory;
import com.david.worldtourist.items.domain.usecase.GetItemCategory;
import com.david.worldtourist.items.domain.usecase.GetItems;
import com.david.worldtourist.items.domain.usecase.SearchItems;
import com.david.worldtourist.items.presentation.boundary.ItemsPresenter;
import com.david.worldtourist.items.presentation.boundary.ItemsView;
import com.david.worldtourist.itemsmap.domain.usecase.CacheMapCoordinates;
import com.david.worldtourist.itemsmap.presentation.presenter.NearbyItemsPresenter;
import com.david.worldtourist.permissions.domain.usecase.IsNetworkAvailable;
import com.david.worldtourist.permissions.domain.usecase.IsPermissionGranted;
import com.david.worldtourist.permissions.domain.usecase.RequestPermission;
import com.david.worldtourist.preferences.domain.usecase.GetCoordinates;
import com.david.worldtourist.preferences.domain.usecase.GetDistance;
import com.david.worldtourist.preferences.domain.usecase.GetItemTypes;
import com.david.worldtourist.preferences.domain.usecase.SaveCoordinates;
import com.david.worldtourist.sensors.device.services.SensorListener;
import com.david.worldtourist.sensors.domain.usecase.StartSensorService;
import com.david.worldtourist.sensors.domain.usecase.StopSensorService;
import com.david.worldtourist.voice.domain.usecase.ReleaseVoiceRecognition;
import com.david.worldtourist.voice.domain.usecase.StartVoiceRecognition;
import com.david.worldtourist.voice.domain.usecase.StopVoiceRecognition;

import java.util.List;

public class ItemsPresenterImp extends NearbyItemsPresenter<ItemsView>
        implements ItemsPresenter<ItemsView>, SensorListener {

    /**
     * Distinct request codes passed with the location and microphone permission requests.
     */
    private static final int LOCATION_REQUEST = 1;
    private static final int AUDIO_REQUEST = 2;
    /**
     * Reload threshold in km, compared with GetItems.distance between the centre of the last load
     * and the latest fix.
     */
    private static final double UPDATE_DISTANCE_KM = 0.5;

    private final CacheItemCategory cacheItemCategory;
    private final GetCoordinates getCoordinates;
    private final SaveCoordinates saveCoordinates;
    private final StartSensorService startSensorService;
    private final StopSensorService stopSensorService;
    private final StartVoiceRecognition startVoiceRecognition;
    private final StopVoiceRecognition stopVoiceRecognition;
    private final ReleaseVoiceRecognition releaseVoiceRecognition;
    private final SearchItems searchItems;
    private final IsPermissionGranted isPermissionGranted;
    private final IsNetworkAvailable isNetworkAvailable;
    private final RequestPermission requestPermission;

    /**
     * Null until the first successful load; onStart, restoreItems and search treat null as not yet
     * loaded.
     */
    private List<Item> items;
    /**
     * Centre of the last successful load, also passed to the view for distance labels.
     */
    private GeoCoordinate coordinate;
    private GeoCoordinate position;
    private String query = "";
    /**
     * True from the start of loadItems until loadAround succeeds or endLoad runs. While it is set,
     * further loadItems calls and movement reloads are ignored.
     */
    private boolean loading;

    public ItemsPresenterImp(
            UseCaseHandler useCaseHandler,
            CacheItemCategory cacheItemCategory,
            GetItemCategory getItemCategory,
            CacheItem cacheItem,
            CacheMapCoordinates cacheMapCoordinates,
            GetDistance getDistance,
            GetItemTypes getItemTypes,
            GetCoordinates getCoordinates,
            SaveCoordinates saveCoordinates,
            GetItems getItems,
            StartSensorService startSensorService,
            StopSensorService stopSensorService,
            StartVoiceRecognition startVoiceRecognition,
            StopVoiceRecognition stopVoiceRecognition,
            ReleaseVoiceRecognition releaseVoiceRecognition,
            SearchItems searchItems,
            IsPermissionGranted isPermissionGranted,
            IsNetworkAvailable isNetworkAvailable,
            RequestPermission requestPermission) {
        super(useCaseHandler, getItemCategory, getDistance, getItemTypes, getItems, cacheItem,
                cacheMapCoordinates, isPermissionGranted, isNetworkAvailable, requestPermission);
        this.cacheItemCategory = cacheItemCategory;
        this.getCoordinates = getCoordinates;
        this.saveCoordinates = saveCoordinates;
        this.startSensorService = startSensorService;
        this.stopSensorService = stopSensorService;
        this.startVoiceRecognition = startVoiceRecognition;
        this.stopVoiceRecognition = stopVoiceRecognition;
        this.releaseVoiceRecognition = releaseVoiceRecognition;
        this.searchItems = searchItems;
        this.isPermissionGranted = isPermissionGranted;
        this.isNetworkAvailable = isNetworkAvailable;
        this.requestPermission = requestPermission;
    }

    @Override
    public void onStart() {
        // Before the first load the sensor is connected inside checkLocationPermission, so it is
        // reconnected here only once items exist.
        if (items != null) {
            connectSensor(LOCATION_SENSOR, this);
        }
    }

    @Override
    public void onStop() {
        execute(stopSensorService, null, null, null);
        execute(stopVoiceRecognition, new StopVoiceRecognition.RequestValues(true), null, null);
        // The mic button is reset here in case a voice search was in progress, since otherwise
        // only the callbacks in startVoiceSearch re-enable it.
        view.enableMic(true);
    }

    @Override
    public void onDestroy() {
        execute(releaseVoiceRecognition, null, null, null);
        super.onDestroy();
    }

    @Override
    public void cacheItemCategory(ItemCategory itemCategory) {
        execute(cacheItemCategory, new CacheItemCategory.RequestValues(itemCategory), null, null);
    }

    @Override
    public void loadItems(final LoadingState loadingState) {
        // Drops the call while a load chain is already running, so sensor updates and user retries
        // cannot start a second one.
        if (loading) {
            return;
        }
        loading = true;
        if (loadingState == LoadingState.FIRST_LOAD) {
            view.showLoadingBar();
        }
        // The chain runs network check, then permission check, then saved coordinates, then
        // loadAround. Offline ends the load with a message, and the network dialog is shown except
        // for automatic UPDATE reloads.
        execute(isNetworkAvailable, null, online -> checkLocationPermission(), error -> {
            endLoad(R.drawable.ic_info_network, R.string.items_no_network);
            if (loadingState != LoadingState.UPDATE) {
                view.showDialogMessage(FragmentView.NETWORK_ACTIVATION);
            }
        });
    }

    @Override
    public void restoreItems() {
        // With nothing loaded yet, a first load starts; otherwise the query resets to empty and
        // the full cached list is shown again without refetching.
        if (items == null) {
            loadItems(LoadingState.FIRST_LOAD);
        } else {
            stopItemsSearch();
        }
    }

    @Override
    public void onSensorDataChanged(int sensorType, Object data) {
        // Only the location sensor is connected in this class, so data is cast to Location without
        // checking sensorType.
        Location location = (Location) data;
        position = new GeoCoordinate(location.getLatitude(), location.getLongitude());
        // The movement check runs only after the save succeeds; a failed save skips it.
        execute(saveCoordinates, new SaveCoordinates.RequestValues(position),
                saved -> updateIfMoved(), null);
    }

    @Override
    public void isSensorAvailable(int sensorType, boolean isAvailable) {
        if (!isAvailable && view != null) {
            view.showDialogMessage(FragmentView.LOCATION_ACTIVATION);
        }
    }

    @Override
    public void connectSensor(int sensor, SensorListener sensorListener) {
        execute(startSensorService,
                new StartSensorService.RequestValues(sensor, sensorListener), null, null);
    }

    @Override
    public void startItemsSearch(String query) {
        this.query = query;
        search();
    }

    @Override
    public void stopItemsSearch() {
        startItemsSearch("");
    }

    @Override
    public void startVoiceSearch() {
        // The lambda passed to whenGranted disables the mic while recognition runs and re-enables
        // it on both outcomes. It feeds the recognised phrase into startItemsSearch.
        whenGranted(Manifest.permission.RECORD_AUDIO, AUDIO_REQUEST,
                R.string.items_microphone_permission, () -> {
                    view.enableMic(false);
                    execute(startVoiceRecognition, null, heard -> {
                        view.enableMic(true);
                        startItemsSearch(heard.getQuery());
                    }, error -> {
                        view.enableMic(true);
                        toast(R.string.items_voice_error);
                    });
                });
    }

    @Override
    public void selectItem(Item item) {
        // The detail view is shown only from keepItem's callback, after it has finished with the
        // item.
        keepItem(item, () -> view.showItemDetail());
    }

    private void checkLocationPermission() {
        execute(isPermissionGranted,
                new IsPermissionGranted.RequestValues(Manifest.permission.ACCESS_FINE_LOCATION),
                answer -> {
                    // When permission is granted, the sensor is connected for live updates and the
                    // last saved coordinates seed the load, so loading doesn't wait for a fresh
                    // fix. When it is refused, the load ends with a message and the permission is
                    // requested.
                    if (answer.isGranted()) {
                        connectSensor(LOCATION_SENSOR, this);
                        execute(getCoordinates, null, saved -> loadAround(saved.getCoordinates()),
                                error -> endLoad(R.drawable.ic_info_location,
                                        R.string.items_no_location));
                    } else {
                        endLoad(R.drawable.ic_info_location, R.string.items_location_permission);
                        execute(requestPermission, new RequestPermission.RequestValues(
                                Manifest.permission.ACCESS_FINE_LOCATION, LOCATION_REQUEST),
                                null, null);
                    }
                }, null);
    }

    private void loadAround(final GeoCoordinate at) {
        // On success the fetched list replaces items and at becomes coordinate before search runs,
        // so the current query is reapplied to the new data. updateIfMoved then reloads if the
        // latest fix is already over 0.5 km from at.
        loadItems(at, null, found -> {
            // loading must be cleared before updateIfMoved, which does nothing while it is set.
            loading = false;
            items = found;
            coordinate = at;
            view.hideLoadingBar();
            search();
            updateIfMoved();
        }, error -> endLoad(R.drawable.ic_info_network, R.string.items_load_error));
    }

    private void updateIfMoved() {
        // Example: coordinate at latitude 40.000 and position at 40.005 on the same meridian are
        // about 0.556 km apart, above 0.5, so an UPDATE load starts. With no coordinate yet, any
        // fix triggers one.
        if (position != null && !loading && (coordinate == null
                || GetItems.distance(coordinate, position) > UPDATE_DISTANCE_KM)) {
            loadItems(LoadingState.UPDATE);
        }
    }

    private void search() {
        // The query is captured now so that a result arriving after a newer query was entered can
        // be recognised and discarded.
        final String searched = query;
        if (items == null) {
            return;
        }
        execute(searchItems, new SearchItems.RequestValues(items, searched), found -> {
            // Only the search matching the current query updates the view; older results are
            // dropped.
            if (searched.equals(query)) {
                view.showItems(found.getItems(), coordinate);
                if (found.getItems().isEmpty()) {
                    view.showInfoMessage(R.drawable.ic_info_items, searched.isEmpty()
                            ? R.string.items_no_items : R.string.items_no_results);
                } else {
                    view.hideInfoMessage();
                }
            }
        }, null);
    }

    /**
     * Common failure exit. It clears loading so a new loadItems call can proceed, hides the bar
     * and shows the given icon and message.
     */
    private void endLoad(int icon, int text) {
        loading = false;
        view.hideLoadingBar();
        view.showInfoMessage(icon, text);
    }
}
