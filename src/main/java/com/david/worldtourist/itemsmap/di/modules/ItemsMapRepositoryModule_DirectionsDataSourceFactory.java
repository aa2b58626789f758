/*
 * Dagger factory for the MapsDataSource. Each get() takes a NetworkClient from its provider, calls
 * ItemsMapRepositoryModule.directionsDataSource with it and throws a NullPointerException if that
 * returns null.
 */
package com.david.worldtourist.itemsmap.di.modules;

import com.david.worldtourist.common.data.remote.NetworkClient;
import com.david.worldtourist.itemsmap.data.boundary.MapsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemsMapRepositoryModule_DirectionsDataSourceFactory
    implements Factory<MapsDataSource> {
  private final ItemsMapRepositoryModule module;

  private final Provider<NetworkClient> networkClientProvider;

  public ItemsMapRepositoryModule_DirectionsDataSourceFactory(
      ItemsMapRepositoryModule module,
      Provider<NetworkClient> networkClientProvider) {
    // Checked only when assertions are enabled; otherwise a null argument fails at the first
    // get().
    assert module != null;
    this.module = module;
    assert networkClientProvider != null;
    this.networkClientProvider = networkClientProvider;
  }

  /**
   * Builds a new data source on every call, because this factory caches nothing.
   */
  @Override
  public MapsDataSource get() {
    return Preconditions.checkNotNull(
        module.directionsDataSource(networkClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, typed as the Factory interface.
   */
  public static Factory<MapsDataSource> create(
      ItemsMapRepositoryModule module,
      Provider<NetworkClient> networkClientProvider) {
    return new ItemsMapRepositoryModule_DirectionsDataSourceFactory(module, networkClientProvider);
  }
}
