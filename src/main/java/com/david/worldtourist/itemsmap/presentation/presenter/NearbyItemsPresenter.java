/*
 * Gives presenters of nearby items a shared set of chained use cases, all run through one
 * UseCaseHandler by execute. Subclasses call whenOnline and whenGranted to guard an action behind
 * a network check or a runtime permission. They call keepItem to store the chosen item and its
 * coordinates, and loadItems to fetch the items around a position using the stored category,
 * distance and types. The view is set by setView and cleared by onDestroy, and every callback is
 * dropped once the view is null, so results that arrive after the screen is gone are ignored.
 */
package com.david.worldtourist.itemsmap.presentation.presenter;

import android.support.annotation.NonNull;
import android.widget.Toast;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.common.domain.UseCaseHandler;
import com.david.worldtourist.common.presentation.boundary.CachedPresenter;
import com.david.worldtourist.common.presentation.boundary.FragmentView;
import com.david.worldtourist.items.domain.model.GeoCoordinate;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.usecase.CacheItem;
import com.david.worldtourist.items.domain.usecase.GetItemCategory;
import com.david.worldtourist.items.domain.usecase.GetItems;
import com.david.worldtourist.itemsmap.domain.usecase.CacheMapCoordinates;
import com.david.worldtourist.permissions.domain.usecase.IsNetworkAvailable;
import com.david.worldtourist.permissions.domain.usecase.IsPermissionGranted;
import com.david.worldtourist.permissions.domain.usecase.RequestPermission;
import com.david.worldtourist.preferences.domain.usecase.GetDistance;
import com.david.worldtourist.preferences.domain.usecase.GetItemTypes;

import java.util.List;

/**
 * Base of the presenters of the items around a position: items, chosen item, network, permissions.
 */
public abstract class NearbyItemsPresenter<V extends FragmentView> implements CachedPresenter<V> {

    private final UseCaseHandler useCaseHandler;
    private final GetItemCategory getItemCategory;
    private final GetDistance getDistance;
    private final GetItemTypes getItemTypes;
    private final GetItems getItems;
    private final CacheItem cacheItem;
    private final CacheMapCoordinates cacheMapCoordinates;
    private final IsPermissionGranted isPermissionGranted;
    private final IsNetworkAvailable isNetworkAvailable;
    private final RequestPermission requestPermission;

    /**
     * Non-null between setView and onDestroy. Handlers passed to execute only run while it is
     * non-null, which lets them call the view without a check.
     */
    protected V view;

    protected NearbyItemsPresenter(UseCaseHandler useCaseHandler,
                                   GetItemCategory getItemCategory,
                                   GetDistance getDistance,
                                   GetItemTypes getItemTypes,
                                   GetItems getItems,
                                   CacheItem cacheItem,
                                   CacheMapCoordinates cacheMapCoordinates,
                                   IsPermissionGranted isPermissionGranted,
                                   IsNetworkAvailable isNetworkAvailable,
                                   RequestPermission requestPermission) {
        this.useCaseHandler = useCaseHandler;
        this.getItemCategory = getItemCategory;
        this.getDistance = getDistance;
        this.getItemTypes = getItemTypes;
        this.getItems = getItems;
        this.cacheItem = cacheItem;
        this.cacheMapCoordinates = cacheMapCoordinates;
        this.isPermissionGranted = isPermissionGranted;
        this.isNetworkAvailable = isNetworkAvailable;
        this.requestPermission = requestPermission;
    }

    @Override
    public void setView(@NonNull V view) {
        this.view = view;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    /**
     * Any error from IsNetworkAvailable is read as no network and shows the NETWORK_ACTIVATION
     * dialog; the action is not retried later.
     */
    protected void whenOnline(final Runnable online) {
        execute(isNetworkAvailable, null, network -> online.run(),
                error -> view.showDialogMessage(FragmentView.NETWORK_ACTIVATION));
    }

    /**
     * Runs granted at once if the permission is already held. Otherwise it asks for the permission
     * with requestCode and shows the refusal toast straight away, without waiting for the answer,
     * so a later grant must restart the action from the screen's permission result. If the check
     * itself fails, nothing happens.
     */
    protected void whenGranted(final String permission, final int requestCode, final int refusal,
                               final Runnable granted) {
        execute(isPermissionGranted, new IsPermissionGranted.RequestValues(permission), answer -> {
            if (answer.isGranted()) {
                granted.run();
            } else {
                execute(requestPermission,
                        new RequestPermission.RequestValues(permission, requestCode), null, null);
                toast(refusal);
            }
        }, null);
    }

    /**
     * Runs kept once the item is cached, without waiting for the coordinate write; if caching the
     * item fails, neither the coordinate write nor kept runs.
     */
    protected void keepItem(final Item item, final Runnable kept) {
        execute(cacheItem, new CacheItem.RequestValues(item), cached -> {
            execute(cacheMapCoordinates,
                    new CacheMapCoordinates.RequestValues(item.getCoordinate()), null, null);
            kept.run();
        }, null);
    }

    /**
     * Chains four use cases, each started in the success handler of the one before: the stored
     * category, the distance for that category, the item types, then GetItems with the position
     * and keyword. The category is read once and reused for both distance and query. Only a
     * GetItems error reaches failure; an error in an earlier step ends the chain and neither
     * handler runs.
     */
    protected void loadItems(final GeoCoordinate position, final String keyword,
                             final Handler<List<Item>> success, final Handler<String> failure) {
        execute(getItemCategory, null, category -> execute(getDistance,
                new GetDistance.RequestValues(category.getItemCategory()),
                distance -> execute(getItemTypes, null, types -> execute(getItems,
                        new GetItems.RequestValues(position, distance.getDistance(),
                                category.getItemCategory(), types.getItemTypes(), keyword),
                        items -> success.handle(items.getItems()), failure), null), null), null);
    }

    protected void toast(int message) {
        view.showToastMessage(message, Toast.LENGTH_LONG);
    }

    /**
     * Delivers a result only while a view is attached. Either handler may be null to ignore that
     * outcome, and values may be null for use cases that take no input.
     */
    protected <Q extends UseCase.RequestValues, P extends UseCase.ResponseValues> void execute(
            UseCase<Q, P> useCase, Q values, final Handler<P> success,
            final Handler<String> failure) {
        useCaseHandler.execute(useCase, values, new UseCase.Callback<P>() {
            @Override
            public void onSuccess(P response) {
                if (view != null && success != null) {
                    success.handle(response);
                }
            }

            @Override
            public void onError(String error) {
                if (view != null && failure != null) {
                    failure.handle(error);
                }
            }
        });
    }

    /**
     * A single-method callback, so handlers can be written as lambdas.
     */
    protected interface Handler<T> {
        void handle(T value);
    }
}
