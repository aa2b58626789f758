/*
 * Drives the AR screen. On start it asks for the camera permission, has the view set up its AR
 * manager and loads items. Loading first fetches the user's coordinates, then the items around
 * them, and hands those to the view wrapped as AItem. onStop has the view release the manager, and
 * the view ignores items that arrive when no manager exists. Tapping a marker keeps the chosen
 * item and then opens its detail. Both failure paths hide the loading bar before showing their
 * message.
 */
package com.david.worldtourist.aritems.presentation.presenter;

import android.Manifest;

import com.david.worldtourist.R;
import com.david.worldtourist.aritems.presentation.boundary.ArItemsPresenter;
import com.david.worldtourist.aritems.presentation.boundary.ArItemsView;
import com.david.worldtourist.aritems.presentation.components.AItem;
import com.david.worldtourist.common.domain.UseCaseHandler;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.model.LoadingState;
import com.david.worldtourist.items.domain.usecase.CacheItem;
import com.david.worldtourist.items.domain.usecase.GetItemCategory;
import com.david.worldtourist.items.domain.usecase.GetItems;
import com.david.worldtourist.itemsmap.domain.usecase.CacheMapCoordinates;
import com.david.worldtourist.itemsmap.presentation.presenter.NearbyItemsPresenter;
import com.david.worldtourist.permissions.domain.usecase.IsNetworkAvailable;
import com.david.worldtourist.permissions.domain.usecase.IsPermissionGranted;
import com.david.worldtourist.permissions.domain.usecase.RequestPermission;
import com.david.worldtourist.preferences.domain.usecase.GetCoordinates;
import com.david.worldtourist.preferences.domain.usecase.GetDistance;
import com.david.worldtourist.preferences.domain.usecase.GetItemTypes;

import java.util.ArrayList;
import java.util.List;

/**
 * AR presenter: with the camera permission, the items around the user's position as AR items.
 */
public class ArItemsPresenterImp extends NearbyItemsPresenter<ArItemsView>
        implements ArItemsPresenter<ArItemsView> {

    /**
     * Request code passed along with the camera permission request.
     */
    private static final int CAMERA_REQUEST = 3;

    /**
     * Source of the user's stored coordinates. It is kept here because this is the only
     * constructor argument not handed to the parent class.
     */
    private final GetCoordinates getLocation;

    public ArItemsPresenterImp(UseCaseHandler useCaseHandler,
                               GetItemCategory getItemCategory,
                               CacheItem cacheItem,
                               CacheMapCoordinates cacheMapCoordinates,
                               GetDistance getDistance,
                               GetItemTypes getItemTypes,
                               GetCoordinates getLocation,
                               GetItems getItems,
                               IsPermissionGranted isPermissionGranted,
                               IsNetworkAvailable isNetworkAvailable,
                               RequestPermission requestPermission) {
        super(useCaseHandler, getItemCategory, getDistance, getItemTypes, getItems, cacheItem,
                cacheMapCoordinates, isPermissionGranted, isNetworkAvailable, requestPermission);
        this.getLocation = getLocation;
    }

    @Override
    public void onStart() {
        // Manager setup and the first load run only inside this block, so without the camera
        // nothing is set up. ArItemsFragment calls onStart again when a grant comes back, which
        // retries this step.
        whenGranted(Manifest.permission.CAMERA, CAMERA_REQUEST, R.string.aritems_camera_permission,
                () -> {
                    view.initializeArItemsManager();
                    loadArItems(LoadingState.FIRST_LOAD);
                });
    }

    @Override
    public void onStop() {
        view.releaseArItemsManager();
    }

    @Override
    public void loadArItems(LoadingState loadingState) {
        // When whenOnline does not run this block, nothing happens, not even the loading bar.
        whenOnline(() -> {
            view.showLoadingBar();
            // Two requests run in sequence: the coordinates first, then the items around them. A
            // failure at either step goes to showError, each with its own message.
            execute(getLocation, null, user -> loadItems(user.getCoordinates(), null, items -> {
                view.hideLoadingBar();
                // An empty result still reaches showArItems with an empty list, after the toast,
                // so the view is updated either way.
                if (items.isEmpty()) {
                    toast(R.string.map_no_items);
                }
                List<AItem> arItems = new ArrayList<>();
                for (Item item : items) {
                    arItems.add(new AItem(item));
                }
                view.showArItems(arItems);
            }, error -> showError(R.string.map_no_items)),
                    error -> showError(R.string.map_no_location));
        });
    }

    @Override
    public void selectArItem(AItem item) {
        // The detail screen is opened from keepItem's callback rather than directly, so it shows
        // only when that callback fires.
        keepItem(item.getItem(), () -> view.showItemDetail());
    }

    /**
     * Shared by both failure paths, so the loading bar shown in loadArItems is hidden again on
     * every error.
     */
    private void showError(int message) {
        view.hideLoadingBar();
        toast(message);
    }
}
