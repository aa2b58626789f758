/*
 * Builds the RestApi for place lookups by handing a NetworkClient and a GooglePlacesJSONParser to
 * ItemsRepositoryModule.placesApi. Each is fetched from its provider at call time. Nothing is
 * cached here: every get() asks both providers again and calls the module method again, so whether
 * instances are shared depends on how those providers are bound.
 */
package com.david.worldtourist.items.di.modules;

import com.david.worldtourist.common.data.remote.NetworkClient;
import com.david.worldtourist.items.data.boundary.RestApi;
import com.david.worldtourist.items.data.remote.googleAPI.GooglePlacesJSONParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemsRepositoryModule_PlacesApiFactory implements Factory<RestApi> {
  private final ItemsRepositoryModule module;

  private final Provider<NetworkClient> networkClientProvider;

  private final Provider<GooglePlacesJSONParser> googlePlacesJSONParserProvider;

  public ItemsRepositoryModule_PlacesApiFactory(
      ItemsRepositoryModule module,
      Provider<NetworkClient> networkClientProvider,
      Provider<GooglePlacesJSONParser> googlePlacesJSONParserProvider) {
    assert module != null;
    this.module = module;
    assert networkClientProvider != null;
    this.networkClientProvider = networkClientProvider;
    assert googlePlacesJSONParserProvider != null;
    this.googlePlacesJSONParserProvider = googlePlacesJSONParserProvider;
  }

  @Override
  public RestApi get() {
    // A null result from placesApi throws NullPointerException with the message below instead of
    // reaching the caller, so the returned RestApi is never null.
    return Preconditions.checkNotNull(
        module.placesApi(networkClientProvider.get(), googlePlacesJSONParserProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestApi> create(
      ItemsRepositoryModule module,
      Provider<NetworkClient> networkClientProvider,
      Provider<GooglePlacesJSONParser> googlePlacesJSONParserProvider) {
    return new ItemsRepositoryModule_PlacesApiFactory(
        module, networkClientProvider, googlePlacesJSONParserProvider);
  }
}
