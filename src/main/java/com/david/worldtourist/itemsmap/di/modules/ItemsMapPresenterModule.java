/*
 * Dagger module that builds the items map presenter from its use cases. The included modules
 * supply what those use cases need, such as the ItemsMapRepository that ItemsMapRepositoryModule
 * provides to CacheMapCoordinates, GetRoute and the other map use cases through their injected
 * constructors. The provider method carries no scope annotation, so each request for the presenter
 * builds a new ItemsMapPresenterImp from the use cases Dagger hands in.
 */
package com.david.worldtourist.itemsmap.di.modules;

import com.david.worldtourist.common.domain.UseCaseHandler;
import com.david.worldtourist.items.di.modules.ItemsRepositoryModule;
import com.david.worldtourist.items.domain.usecase.CacheItem;
import com.david.worldtourist.items.domain.usecase.CacheItemCategory;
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
import com.david.worldtourist.itemsmap.presentation.presenter.ItemsMapPresenterImp;
import com.david.worldtourist.permissions.di.modules.PermissionControllerModule;
import com.david.worldtourist.permissions.domain.usecase.IsNetworkAvailable;
import com.david.worldtourist.permissions.domain.usecase.IsPermissionGranted;
import com.david.worldtourist.permissions.domain.usecase.RequestPermission;
import com.david.worldtourist.preferences.di.modules.PreferenceRepositoryModule;
import com.david.worldtourist.preferences.domain.usecase.GetCoordinates;
import com.david.worldtourist.preferences.domain.usecase.GetDistance;
import com.david.worldtourist.preferences.domain.usecase.GetItemTypes;
import com.david.worldtourist.sensors.di.modules.SensorControllerModule;
import com.david.worldtourist.voice.di.modules.VoiceControllerModule;
import com.david.worldtourist.voice.domain.usecase.ReleaseVoiceRecognition;
import com.david.worldtourist.voice.domain.usecase.StartVoiceRecognition;
import com.david.worldtourist.voice.domain.usecase.StopVoiceRecognition;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the items map presenter with its use cases.
 */
@Module(includes = {ItemsRepositoryModule.class, ItemsMapRepositoryModule.class,
        PreferenceRepositoryModule.class, SensorControllerModule.class,
        VoiceControllerModule.class, PermissionControllerModule.class})
public class ItemsMapPresenterModule {

    // Dagger resolves every parameter before this method runs, through
    // ItemsMapPresenterModule_ItemsMapPresenterFactory, which rejects a null return with a
    // NullPointerException. A parameter type that no included module or injectable constructor can
    // supply stops the component from being built.
    @Provides
    public ItemsMapPresenter<ItemsMapView> itemsMapPresenter(
            UseCaseHandler useCaseHandler,
            CacheItemCategory cacheItemCategory,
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
        // Arguments follow the order of the ItemsMapPresenterImp constructor; when that
        // constructor changes, this call, the parameter list above and the factory that calls this
        // method in parameter order must change together.
        return new ItemsMapPresenterImp(useCaseHandler, getItemCategory, cacheItem,
                cacheMapCoordinates, getItem, getCoordinates, getMapCoordinates, getDistance,
                getItemTypes, getItems, getRoute, deleteRoute, startVoiceRecognition,
                stopVoiceRecognition, releaseVoiceRecognition, getAddress, isPermissionGranted,
                isNetworkAvailable, requestPermission);
    }
}
