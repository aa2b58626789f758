/*
 * Factory that Dagger's component uses to obtain the items presenter. It keeps the module and one
 * Provider for each of the nineteen dependencies, and on every get call it asks each provider for
 * an instance and passes them to ItemsPresenterModule.presenter. The result must not be null.
 * create is the static entry point that wires the module and providers together, and the
 * constructor only stores them, so no dependency is built until get runs.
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
import com.david.worldtourist.itemsmap.domain.usecase.CacheMapCoordinates;
import com.david.worldtourist.permissions.domain.usecase.IsNetworkAvailable;
import com.david.worldtourist.permissions.domain.usecase.IsPermissionGranted;
import com.david.worldtourist.permissions.domain.usecase.RequestPermission;
import com.david.worldtourist.preferences.domain.usecase.GetCoordinates;
import com.david.worldtourist.preferences.domain.usecase.GetDistance;
import com.david.worldtourist.preferences.domain.usecase.GetItemTypes;
import com.david.worldtourist.preferences.domain.usecase.SaveCoordinates;
import com.david.worldtourist.sensors.domain.usecase.StartSensorService;
import com.david.worldtourist.sensors.domain.usecase.StopSensorService;
import com.david.worldtourist.voice.domain.usecase.ReleaseVoiceRecognition;
import com.david.worldtourist.voice.domain.usecase.StartVoiceRecognition;
import com.david.worldtourist.voice.domain.usecase.StopVoiceRecognition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the component treats this class as the Provider of the presenter
 * binding.
 */
public final class ItemsPresenterModule_PresenterFactory
    implements Factory<ItemsPresenter<ItemsView>> {
  /**
   * This module instance's presenter method is what builds the object; the factory adds no
   * construction logic of its own.
   */
  private final ItemsPresenterModule module;

  /**
   * Each field holds a Provider rather than an instance, so dependencies are requested lazily at
   * each get call and reflect whatever scoping those bindings have.
   */
  private final Provider<UseCaseHandler> useCaseHandlerProvider;

  private final Provider<CacheItemCategory> cacheItemCategoryProvider;

  private final Provider<GetItemCategory> getItemCategoryProvider;

  private final Provider<CacheItem> cacheItemProvider;

  private final Provider<CacheMapCoordinates> cacheMapCoordinatesProvider;

  private final Provider<GetDistance> getDistanceProvider;

  private final Provider<GetItemTypes> getItemTypesProvider;

  private final Provider<GetCoordinates> getCoordinatesProvider;

  private final Provider<SaveCoordinates> saveCoordinatesProvider;

  /**
   * getItems is one of the use cases whose remote path goes through the Ticketmaster, Places and
   * Wikipedia APIs via the repository.
   */
  private final Provider<GetItems> getItemsProvider;

  private final Provider<StartSensorService> startSensorServiceProvider;

  private final Provider<StopSensorService> stopSensorServiceProvider;

  private final Provider<StartVoiceRecognition> startVoiceRecognitionProvider;

  private final Provider<StopVoiceRecognition> stopVoiceRecognitionProvider;

  private final Provider<ReleaseVoiceRecognition> releaseVoiceRecognitionProvider;

  private final Provider<SearchItems> searchItemsProvider;

  private final Provider<IsPermissionGranted> isPermissionGrantedProvider;

  private final Provider<IsNetworkAvailable> isNetworkAvailableProvider;

  private final Provider<RequestPermission> requestPermissionProvider;

  /**
   * Stores the module and every provider without calling any of them, so building the factory has
   * no side effects.
   */
  public ItemsPresenterModule_PresenterFactory(
      ItemsPresenterModule module,
      Provider<UseCaseHandler> useCaseHandlerProvider,
      Provider<CacheItemCategory> cacheItemCategoryProvider,
      Provider<GetItemCategory> getItemCategoryProvider,
      Provider<CacheItem> cacheItemProvider,
      Provider<CacheMapCoordinates> cacheMapCoordinatesProvider,
      Provider<GetDistance> getDistanceProvider,
      Provider<GetItemTypes> getItemTypesProvider,
      Provider<GetCoordinates> getCoordinatesProvider,
      Provider<SaveCoordinates> saveCoordinatesProvider,
      Provider<GetItems> getItemsProvider,
      Provider<StartSensorService> startSensorServiceProvider,
      Provider<StopSensorService> stopSensorServiceProvider,
      Provider<StartVoiceRecognition> startVoiceRecognitionProvider,
      Provider<StopVoiceRecognition> stopVoiceRecognitionProvider,
      Provider<ReleaseVoiceRecognition> releaseVoiceRecognitionProvider,
      Provider<SearchItems> searchItemsProvider,
      Provider<IsPermissionGranted> isPermissionGrantedProvider,
      Provider<IsNetworkAvailable> isNetworkAvailableProvider,
      Provider<RequestPermission> requestPermissionProvider) {
    // These asserts reject null arguments only when Java assertions are enabled; each field is
    // then fixed for the life of the factory.
    assert module != null;
    this.module = module;
    assert useCaseHandlerProvider != null;
    this.useCaseHandlerProvider = useCaseHandlerProvider;
    assert cacheItemCategoryProvider != null;
    this.cacheItemCategoryProvider = cacheItemCategoryProvider;
    assert getItemCategoryProvider != null;
    this.getItemCategoryProvider = getItemCategoryProvider;
    assert cacheItemProvider != null;
    this.cacheItemProvider = cacheItemProvider;
    assert cacheMapCoordinatesProvider != null;
    this.cacheMapCoordinatesProvider = cacheMapCoordinatesProvider;
    assert getDistanceProvider != null;
    this.getDistanceProvider = getDistanceProvider;
    assert getItemTypesProvider != null;
    this.getItemTypesProvider = getItemTypesProvider;
    assert getCoordinatesProvider != null;
    this.getCoordinatesProvider = getCoordinatesProvider;
    assert saveCoordinatesProvider != null;
    this.saveCoordinatesProvider = saveCoordinatesProvider;
    assert getItemsProvider != null;
    this.getItemsProvider = getItemsProvider;
    assert startSensorServiceProvider != null;
    this.startSensorServiceProvider = startSensorServiceProvider;
    assert stopSensorServiceProvider != null;
    this.stopSensorServiceProvider = stopSensorServiceProvider;
    assert startVoiceRecognitionProvider != null;
    this.startVoiceRecognitionProvider = startVoiceRecognitionProvider;
    assert stopVoiceRecognitionProvider != null;
    this.stopVoiceRecognitionProvider = stopVoiceRecognitionProvider;
    assert releaseVoiceRecognitionProvider != null;
    this.releaseVoiceRecognitionProvider = releaseVoiceRecognitionProvider;
    assert searchItemsProvider != null;
    this.searchItemsProvider = searchItemsProvider;
    assert isPermissionGrantedProvider != null;
    this.isPermissionGrantedProvider = isPermissionGrantedProvider;
    assert isNetworkAvailableProvider != null;
    this.isNetworkAvailableProvider = isNetworkAvailableProvider;
    assert requestPermissionProvider != null;
    this.requestPermissionProvider = requestPermissionProvider;
  }

  @Override
  public ItemsPresenter<ItemsView> get() {
    // Every call asks all nineteen providers again, in the same order as the presenter method's
    // parameters, and builds a new presenter. A null return makes checkNotNull throw
    // NullPointerException with the message given.
    return Preconditions.checkNotNull(
        module.presenter(
            useCaseHandlerProvider.get(),
            cacheItemCategoryProvider.get(),
            getItemCategoryProvider.get(),
            cacheItemProvider.get(),
            cacheMapCoordinatesProvider.get(),
            getDistanceProvider.get(),
            getItemTypesProvider.get(),
            getCoordinatesProvider.get(),
            saveCoordinatesProvider.get(),
            getItemsProvider.get(),
            startSensorServiceProvider.get(),
            stopSensorServiceProvider.get(),
            startVoiceRecognitionProvider.get(),
            stopVoiceRecognitionProvider.get(),
            releaseVoiceRecognitionProvider.get(),
            searchItemsProvider.get(),
            isPermissionGrantedProvider.get(),
            isNetworkAvailableProvider.get(),
            requestPermissionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point the component calls; it only forwards the arguments in the same order to
   * the constructor.
   */
  public static Factory<ItemsPresenter<ItemsView>> create(
      ItemsPresenterModule module,
      Provider<UseCaseHandler> useCaseHandlerProvider,
      Provider<CacheItemCategory> cacheItemCategoryProvider,
      Provider<GetItemCategory> getItemCategoryProvider,
      Provider<CacheItem> cacheItemProvider,
      Provider<CacheMapCoordinates> cacheMapCoordinatesProvider,
      Provider<GetDistance> getDistanceProvider,
      Provider<GetItemTypes> getItemTypesProvider,
      Provider<GetCoordinates> getCoordinatesProvider,
      Provider<SaveCoordinates> saveCoordinatesProvider,
      Provider<GetItems> getItemsProvider,
      Provider<StartSensorService> startSensorServiceProvider,
      Provider<StopSensorService> stopSensorServiceProvider,
      Provider<StartVoiceRecognition> startVoiceRecognitionProvider,
      Provider<StopVoiceRecognition> stopVoiceRecognitionProvider,
      Provider<ReleaseVoiceRecognition> releaseVoiceRecognitionProvider,
      Provider<SearchItems> searchItemsProvider,
      Provider<IsPermissionGranted> isPermissionGrantedProvider,
      Provider<IsNetworkAvailable> isNetworkAvailableProvider,
      Provider<RequestPermission> requestPermissionProvider) {
    // The argument order must match the constructor's parameter order. Several providers share the
    // Provider type, so a swap between two of the same type would still compile.
    return new ItemsPresenterModule_PresenterFactory(
        module, useCaseHandlerProvider, cacheItemCategoryProvider, getItemCategoryProvider,
        cacheItemProvider, cacheMapCoordinatesProvider, getDistanceProvider, getItemTypesProvider,
        getCoordinatesProvider, saveCoordinatesProvider, getItemsProvider,
        startSensorServiceProvider, stopSensorServiceProvider, startVoiceRecognitionProvider,
        stopVoiceRecognitionProvider, releaseVoiceRecognitionProvider, searchItemsProvider,
        isPermissionGrantedProvider, isNetworkAvailableProvider, requestPermissionProvider);
  }
}
