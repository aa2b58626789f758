/*
 * Dagger factory that hands out the items map presenter. It keeps the module and one Provider per
 * parameter of ItemsMapPresenterModule.itemsMapPresenter. Each get() asks every provider for a
 * value in that parameter order, passes the values to the module method and checks that the result
 * is not null. Nothing is cached, so each get() builds a fresh presenter, and unscoped providers
 * give fresh use cases too. Instances come from the static create method or the constructor, which
 * take the same arguments in the same order.
 */
package com.david.worldtourist.itemsmap.di.modules;

import com.david.worldtourist.common.domain.UseCaseHandler;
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
import com.david.worldtourist.permissions.domain.usecase.IsNetworkAvailable;
import com.david.worldtourist.permissions.domain.usecase.IsPermissionGranted;
import com.david.worldtourist.permissions.domain.usecase.RequestPermission;
import com.david.worldtourist.preferences.domain.usecase.GetCoordinates;
import com.david.worldtourist.preferences.domain.usecase.GetDistance;
import com.david.worldtourist.preferences.domain.usecase.GetItemTypes;
import com.david.worldtourist.voice.domain.usecase.ReleaseVoiceRecognition;
import com.david.worldtourist.voice.domain.usecase.StartVoiceRecognition;
import com.david.worldtourist.voice.domain.usecase.StopVoiceRecognition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, so a component can use it wherever a javax.inject.Provider
 * of ItemsMapPresenter<ItemsMapView> is needed.
 */
public final class ItemsMapPresenterModule_ItemsMapPresenterFactory
    implements Factory<ItemsMapPresenter<ItemsMapView>> {
  /**
   * Module instance whose itemsMapPresenter method does the construction; this factory adds only
   * the dependency lookups and the null check.
   */
  private final ItemsMapPresenterModule module;

  /**
   * Each provider field matches one parameter of itemsMapPresenter. The fields are read only in
   * get(), never at construction, so a dependency is created only when a presenter is requested.
   */
  private final Provider<UseCaseHandler> useCaseHandlerProvider;

  /**
   * Its value is fetched on every get() along with the others and passed as the second argument of
   * the module method.
   */
  private final Provider<CacheItemCategory> cacheItemCategoryProvider;

  private final Provider<GetItemCategory> getItemCategoryProvider;

  private final Provider<CacheItem> cacheItemProvider;

  /**
   * Supplies the CacheMapCoordinates use case, which the presenter hands to its superclass.
   */
  private final Provider<CacheMapCoordinates> cacheMapCoordinatesProvider;

  private final Provider<GetItem> getItemProvider;

  private final Provider<GetCoordinates> getCoordinatesProvider;

  private final Provider<GetMapCoordinates> getMapCoordinatesProvider;

  private final Provider<GetDistance> getDistanceProvider;

  private final Provider<GetItemTypes> getItemTypesProvider;

  private final Provider<GetItems> getItemsProvider;

  /**
   * Supplies the GetRoute use case the presenter uses both for new route lookups and to restore
   * the stored route.
   */
  private final Provider<GetRoute> getRouteProvider;

  private final Provider<DeleteRoute> deleteRouteProvider;

  private final Provider<StartVoiceRecognition> startVoiceRecognitionProvider;

  private final Provider<StopVoiceRecognition> stopVoiceRecognitionProvider;

  private final Provider<ReleaseVoiceRecognition> releaseVoiceRecognitionProvider;

  private final Provider<GetAddress> getAddressProvider;

  private final Provider<IsPermissionGranted> isPermissionGrantedProvider;

  private final Provider<IsNetworkAvailable> isNetworkAvailableProvider;

  /**
   * Matches the last parameter of the module method, so its get() is the last one called.
   */
  private final Provider<RequestPermission> requestPermissionProvider;

  /**
   * Takes the module followed by one provider per parameter of itemsMapPresenter, in that method's
   * order; create passes its arguments straight through in the same order.
   */
  public ItemsMapPresenterModule_ItemsMapPresenterFactory(
      ItemsMapPresenterModule module,
      Provider<UseCaseHandler> useCaseHandlerProvider,
      Provider<CacheItemCategory> cacheItemCategoryProvider,
      Provider<GetItemCategory> getItemCategoryProvider,
      Provider<CacheItem> cacheItemProvider,
      Provider<CacheMapCoordinates> cacheMapCoordinatesProvider,
      Provider<GetItem> getItemProvider,
      Provider<GetCoordinates> getCoordinatesProvider,
      Provider<GetMapCoordinates> getMapCoordinatesProvider,
      Provider<GetDistance> getDistanceProvider,
      Provider<GetItemTypes> getItemTypesProvider,
      Provider<GetItems> getItemsProvider,
      Provider<GetRoute> getRouteProvider,
      Provider<DeleteRoute> deleteRouteProvider,
      Provider<StartVoiceRecognition> startVoiceRecognitionProvider,
      Provider<StopVoiceRecognition> stopVoiceRecognitionProvider,
      Provider<ReleaseVoiceRecognition> releaseVoiceRecognitionProvider,
      Provider<GetAddress> getAddressProvider,
      Provider<IsPermissionGranted> isPermissionGrantedProvider,
      Provider<IsNetworkAvailable> isNetworkAvailableProvider,
      Provider<RequestPermission> requestPermissionProvider) {
    // These asserts run only when the JVM has assertions enabled. With them off, a null module or
    // provider is stored anyway and shows up as a NullPointerException on the first get().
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
    assert getItemProvider != null;
    this.getItemProvider = getItemProvider;
    assert getCoordinatesProvider != null;
    this.getCoordinatesProvider = getCoordinatesProvider;
    assert getMapCoordinatesProvider != null;
    this.getMapCoordinatesProvider = getMapCoordinatesProvider;
    assert getDistanceProvider != null;
    this.getDistanceProvider = getDistanceProvider;
    assert getItemTypesProvider != null;
    this.getItemTypesProvider = getItemTypesProvider;
    assert getItemsProvider != null;
    this.getItemsProvider = getItemsProvider;
    assert getRouteProvider != null;
    this.getRouteProvider = getRouteProvider;
    assert deleteRouteProvider != null;
    this.deleteRouteProvider = deleteRouteProvider;
    assert startVoiceRecognitionProvider != null;
    this.startVoiceRecognitionProvider = startVoiceRecognitionProvider;
    assert stopVoiceRecognitionProvider != null;
    this.stopVoiceRecognitionProvider = stopVoiceRecognitionProvider;
    assert releaseVoiceRecognitionProvider != null;
    this.releaseVoiceRecognitionProvider = releaseVoiceRecognitionProvider;
    assert getAddressProvider != null;
    this.getAddressProvider = getAddressProvider;
    assert isPermissionGrantedProvider != null;
    this.isPermissionGrantedProvider = isPermissionGrantedProvider;
    assert isNetworkAvailableProvider != null;
    this.isNetworkAvailableProvider = isNetworkAvailableProvider;
    assert requestPermissionProvider != null;
    this.requestPermissionProvider = requestPermissionProvider;
  }

  /**
   * Called every time the presenter is injected; with no caching here, two injections yield two
   * distinct presenters.
   */
  @Override
  public ItemsMapPresenter<ItemsMapView> get() {
    // Java evaluates the provider calls left to right as argument expressions, so dependencies are
    // created in parameter order. If itemsMapPresenter returns null, checkNotNull throws a
    // NullPointerException with the message below instead of letting null be injected.
    return Preconditions.checkNotNull(
        module.itemsMapPresenter(
            useCaseHandlerProvider.get(),
            cacheItemCategoryProvider.get(),
            getItemCategoryProvider.get(),
            cacheItemProvider.get(),
            cacheMapCoordinatesProvider.get(),
            getItemProvider.get(),
            getCoordinatesProvider.get(),
            getMapCoordinatesProvider.get(),
            getDistanceProvider.get(),
            getItemTypesProvider.get(),
            getItemsProvider.get(),
            getRouteProvider.get(),
            deleteRouteProvider.get(),
            startVoiceRecognitionProvider.get(),
            stopVoiceRecognitionProvider.get(),
            releaseVoiceRecognitionProvider.get(),
            getAddressProvider.get(),
            isPermissionGrantedProvider.get(),
            isNetworkAvailableProvider.get(),
            requestPermissionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory method equivalent to the constructor; it returns the Factory interface type, so
   * callers do not depend on this class.
   */
  public static Factory<ItemsMapPresenter<ItemsMapView>> create(
      ItemsMapPresenterModule module,
      Provider<UseCaseHandler> useCaseHandlerProvider,
      Provider<CacheItemCategory> cacheItemCategoryProvider,
      Provider<GetItemCategory> getItemCategoryProvider,
      Provider<CacheItem> cacheItemProvider,
      Provider<CacheMapCoordinates> cacheMapCoordinatesProvider,
      Provider<GetItem> getItemProvider,
      Provider<GetCoordinates> getCoordinatesProvider,
      Provider<GetMapCoordinates> getMapCoordinatesProvider,
      Provider<GetDistance> getDistanceProvider,
      Provider<GetItemTypes> getItemTypesProvider,
      Provider<GetItems> getItemsProvider,
      Provider<GetRoute> getRouteProvider,
      Provider<DeleteRoute> deleteRouteProvider,
      Provider<StartVoiceRecognition> startVoiceRecognitionProvider,
      Provider<StopVoiceRecognition> stopVoiceRecognitionProvider,
      Provider<ReleaseVoiceRecognition> releaseVoiceRecognitionProvider,
      Provider<GetAddress> getAddressProvider,
      Provider<IsPermissionGranted> isPermissionGrantedProvider,
      Provider<IsNetworkAvailable> isNetworkAvailableProvider,
      Provider<RequestPermission> requestPermissionProvider) {
    // No argument is checked here; the constructor's asserts are the only checks.
    return new ItemsMapPresenterModule_ItemsMapPresenterFactory(
        module, useCaseHandlerProvider, cacheItemCategoryProvider, getItemCategoryProvider,
        cacheItemProvider, cacheMapCoordinatesProvider, getItemProvider, getCoordinatesProvider,
        getMapCoordinatesProvider, getDistanceProvider, getItemTypesProvider, getItemsProvider,
        getRouteProvider, deleteRouteProvider, startVoiceRecognitionProvider,
        stopVoiceRecognitionProvider, releaseVoiceRecognitionProvider, getAddressProvider,
        isPermissionGrantedProvider, isNetworkAvailableProvider, requestPermissionProvider);
  }
}
