/*
 * Builds an ArItemsPresenter typed to ArItemsView as a Dagger Factory. The constructor stores a
 * module and twelve use-case providers. Each get() asks every provider for an instance and hands
 * them all, in a fixed order, to the module's arItemsPresenter method. The factory keeps no
 * presenter of its own, so every get() calls the module again; whether the result or its arguments
 * are shared depends on the providers passed in. The static create method only forwards to the
 * constructor.
 */
package com.david.worldtourist.aritems.di.modules;

import com.david.worldtourist.aritems.presentation.boundary.ArItemsPresenter;
import com.david.worldtourist.aritems.presentation.boundary.ArItemsView;
import com.david.worldtourist.common.domain.UseCaseHandler;
import com.david.worldtourist.items.domain.usecase.CacheItem;
import com.david.worldtourist.items.domain.usecase.CacheItemCategory;
import com.david.worldtourist.items.domain.usecase.GetItemCategory;
import com.david.worldtourist.items.domain.usecase.GetItems;
import com.david.worldtourist.itemsmap.domain.usecase.CacheMapCoordinates;
import com.david.worldtourist.permissions.domain.usecase.IsNetworkAvailable;
import com.david.worldtourist.permissions.domain.usecase.IsPermissionGranted;
import com.david.worldtourist.permissions.domain.usecase.RequestPermission;
import com.david.worldtourist.preferences.domain.usecase.GetCoordinates;
import com.david.worldtourist.preferences.domain.usecase.GetDistance;
import com.david.worldtourist.preferences.domain.usecase.GetItemTypes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArItemsPresenterModule_ArItemsPresenterFactory implements Factory<ArItemsPresenter<ArItemsView>> {
  /**
   * Supplies the arItemsPresenter method that does the actual construction; this factory only
   * gathers its arguments.
   */
  private final ArItemsPresenterModule module;

  private final Provider<UseCaseHandler> useCaseHandlerProvider;

  private final Provider<CacheItemCategory> cacheItemCategoryProvider;

  private final Provider<GetItemCategory> getItemCategoryProvider;

  private final Provider<CacheItem> cacheItemProvider;

  private final Provider<CacheMapCoordinates> cacheMapCoordinatesProvider;

  private final Provider<GetDistance> getDistanceProvider;

  private final Provider<GetItemTypes> getItemTypesProvider;

  /**
   * Supplies GetCoordinates, which fills the eighth argument of arItemsPresenter.
   */
  private final Provider<GetCoordinates> getLocationProvider;

  private final Provider<GetItems> getItemsProvider;

  private final Provider<IsPermissionGranted> isPermissionGrantedProvider;

  private final Provider<IsNetworkAvailable> isNetworkAvailableProvider;

  private final Provider<RequestPermission> requestPermissionProvider;

  public ArItemsPresenterModule_ArItemsPresenterFactory(
      ArItemsPresenterModule module,
      Provider<UseCaseHandler> useCaseHandlerProvider,
      Provider<CacheItemCategory> cacheItemCategoryProvider,
      Provider<GetItemCategory> getItemCategoryProvider,
      Provider<CacheItem> cacheItemProvider,
      Provider<CacheMapCoordinates> cacheMapCoordinatesProvider,
      Provider<GetDistance> getDistanceProvider,
      Provider<GetItemTypes> getItemTypesProvider,
      Provider<GetCoordinates> getLocationProvider,
      Provider<GetItems> getItemsProvider,
      Provider<IsPermissionGranted> isPermissionGrantedProvider,
      Provider<IsNetworkAvailable> isNetworkAvailableProvider,
      Provider<RequestPermission> requestPermissionProvider) {  
    // Each assert only runs when the JVM has assertions enabled; otherwise a null provider is
    // stored as is and only surfaces as a NullPointerException when get() dereferences it.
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
    assert getLocationProvider != null;
    this.getLocationProvider = getLocationProvider;
    assert getItemsProvider != null;
    this.getItemsProvider = getItemsProvider;
    assert isPermissionGrantedProvider != null;
    this.isPermissionGrantedProvider = isPermissionGrantedProvider;
    assert isNetworkAvailableProvider != null;
    this.isNetworkAvailableProvider = isNetworkAvailableProvider;
    assert requestPermissionProvider != null;
    this.requestPermissionProvider = requestPermissionProvider;
  }

  @Override 
  public ArItemsPresenter<ArItemsView> get() {  
    // Arguments are evaluated left to right, so every provider is queried before the module runs.
    // Their order must match the parameter order of arItemsPresenter, since each one fills a
    // positional slot. If the module returns null, checkNotNull throws a NullPointerException
    // carrying the given message instead of handing null to the caller.
    return Preconditions.checkNotNull(
        module.arItemsPresenter(useCaseHandlerProvider.get(), cacheItemCategoryProvider.get(), getItemCategoryProvider.get(), cacheItemProvider.get(), cacheMapCoordinatesProvider.get(), getDistanceProvider.get(), getItemTypesProvider.get(), getLocationProvider.get(), getItemsProvider.get(), isPermissionGrantedProvider.get(), isNetworkAvailableProvider.get(), requestPermissionProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same effect as calling the constructor, with identical parameter order, but returns the object
   * as a Factory so callers depend only on the interface.
   */
  public static Factory<ArItemsPresenter<ArItemsView>> create(
      ArItemsPresenterModule module,
      Provider<UseCaseHandler> useCaseHandlerProvider,
      Provider<CacheItemCategory> cacheItemCategoryProvider,
      Provider<GetItemCategory> getItemCategoryProvider,
      Provider<CacheItem> cacheItemProvider,
      Provider<CacheMapCoordinates> cacheMapCoordinatesProvider,
      Provider<GetDistance> getDistanceProvider,
      Provider<GetItemTypes> getItemTypesProvider,
      Provider<GetCoordinates> getLocationProvider,
      Provider<GetItems> getItemsProvider,
      Provider<IsPermissionGranted> isPermissionGrantedProvider,
      Provider<IsNetworkAvailable> isNetworkAvailableProvider,
      Provider<RequestPermission> requestPermissionProvider) {  
    return new ArItemsPresenterModule_ArItemsPresenterFactory(module, useCaseHandlerProvider, cacheItemCategoryProvider, getItemCategoryProvider, cacheItemProvider, cacheMapCoordinatesProvider, getDistanceProvider, getItemTypesProvider, getLocationProvider, getItemsProvider, isPermissionGrantedProvider, isNetworkAvailableProvider, requestPermissionProvider);
  }
}
