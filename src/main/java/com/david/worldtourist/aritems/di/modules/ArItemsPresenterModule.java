/*
 * Dagger module that builds the AR items presenter from use cases supplied by the included item,
 * map, preference, sensor and permission modules. Dagger resolves each parameter of the provider
 * method from those modules and calls it whenever an ArItemsPresenter<ArItemsView> is injected.
 * The provider carries no scope annotation, so each injection gets a new presenter.
 */
package com.david.worldtourist.aritems.di.modules;

import com.david.worldtourist.aritems.presentation.boundary.ArItemsPresenter;
import com.david.worldtourist.aritems.presentation.boundary.ArItemsView;
import com.david.worldtourist.aritems.presentation.presenter.ArItemsPresenterImp;
import com.david.worldtourist.common.domain.UseCaseHandler;
import com.david.worldtourist.items.di.modules.ItemsRepositoryModule;
import com.david.worldtourist.items.domain.usecase.CacheItem;
import com.david.worldtourist.items.domain.usecase.CacheItemCategory;
import com.david.worldtourist.items.domain.usecase.GetItemCategory;
import com.david.worldtourist.items.domain.usecase.GetItems;
import com.david.worldtourist.itemsmap.di.modules.ItemsMapRepositoryModule;
import com.david.worldtourist.itemsmap.domain.usecase.CacheMapCoordinates;
import com.david.worldtourist.permissions.di.modules.PermissionControllerModule;
import com.david.worldtourist.permissions.domain.usecase.IsNetworkAvailable;
import com.david.worldtourist.permissions.domain.usecase.IsPermissionGranted;
import com.david.worldtourist.permissions.domain.usecase.RequestPermission;
import com.david.worldtourist.preferences.di.modules.PreferenceRepositoryModule;
import com.david.worldtourist.preferences.domain.usecase.GetCoordinates;
import com.david.worldtourist.preferences.domain.usecase.GetDistance;
import com.david.worldtourist.preferences.domain.usecase.GetItemTypes;
import com.david.worldtourist.sensors.di.modules.SensorControllerModule;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the augmented reality presenter with its use cases.
 */
@Module(includes = {ItemsRepositoryModule.class, ItemsMapRepositoryModule.class,
        PreferenceRepositoryModule.class, SensorControllerModule.class,
        PermissionControllerModule.class})
public class ArItemsPresenterModule {

    // Every parameter must be resolvable from the included modules or the component graph, or
    // Dagger's code generation fails.
    @Provides
    public ArItemsPresenter<ArItemsView> arItemsPresenter(
            UseCaseHandler useCaseHandler,
            CacheItemCategory cacheItemCategory,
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
        // Arguments follow the presenter constructor's parameter order, with the UseCaseHandler
        // first; the GetCoordinates use case is passed in the position named getLocation.
        return new ArItemsPresenterImp(useCaseHandler, getItemCategory, cacheItem,
                cacheMapCoordinates, getDistance, getItemTypes, getLocation, getItems,
                isPermissionGranted, isNetworkAvailable, requestPermission);
    }
}
