/*
 * Dagger module that builds the items-screen presenter from use cases, wrapping them in
 * ItemsPresenterImp. It includes the repository, map, preference, sensor, voice and permission
 * modules so that their bindings are part of any component that installs this one.
 */
package com.david.worldtourist.items.di.modules;

import com.david.worldtourist.common.domain.UseCaseHandler;
import com.david.worldtourist.items.domain.usecase.CacheItem;
import com.david.worldtourist.items.domain.usecase.CacheItemCategory;
import com.david.worldtourist.items.domain.usecase.GetItemCategory;
import com.david.worldtourist.items.domain.usecase.GetItems;
import com.david.worldtourist.items.domain.usecase.SearchItems;
import com.david.worldtourist.items.presentation.boundary.ItemsPresenter;
import com.david.worldtourist.items.presentation.boundary.ItemsView;
import com.david.worldtourist.items.presentation.presenter.ItemsPresenterImp;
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
import com.david.worldtourist.preferences.domain.usecase.SaveCoordinates;
import com.david.worldtourist.sensors.di.modules.SensorControllerModule;
import com.david.worldtourist.sensors.domain.usecase.StartSensorService;
import com.david.worldtourist.sensors.domain.usecase.StopSensorService;
import com.david.worldtourist.voice.di.modules.VoiceControllerModule;
import com.david.worldtourist.voice.domain.usecase.ReleaseVoiceRecognition;
import com.david.worldtourist.voice.domain.usecase.StartVoiceRecognition;
import com.david.worldtourist.voice.domain.usecase.StopVoiceRecognition;

import dagger.Module;
import dagger.Provides;

/**
 * Including these modules means a component needs to list only ItemsPresenterModule to get all of
 * their bindings as well.
 */
@Module(includes = {ItemsRepositoryModule.class, ItemsMapRepositoryModule.class,
        PreferenceRepositoryModule.class, SensorControllerModule.class,
        VoiceControllerModule.class, PermissionControllerModule.class})
public class ItemsPresenterModule {

    // There is no scope annotation, so Dagger calls this method again for every injection request
    // and each request gets a new presenter. The parameters are resolved by type from the graph
    // and passed to the constructor in the same order.
    @Provides
    public ItemsPresenter<ItemsView> presenter(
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
        // The concrete presenter is returned as ItemsPresenter<ItemsView>, so consumers depend
        // only on the interface.
        return new ItemsPresenterImp(useCaseHandler, cacheItemCategory, getItemCategory, cacheItem,
                cacheMapCoordinates, getDistance, getItemTypes, getCoordinates, saveCoordinates,
                getItems, startSensorService, stopSensorService, startVoiceRecognition,
                stopVoiceRecognition, releaseVoiceRecognition, searchItems, isPermissionGranted,
                isNetworkAvailable, requestPermission);
    }
}
