/*
 * Builds the Wikipedia RestApi by passing a NetworkClient and a WikipediaJSONParser from their
 * providers to ItemsRepositoryModule.wikiApi each time get() runs. Its output is the same RestApi
 * type as the places and ticket APIs. It therefore reaches the right consumer only through the
 * provider slot it is wired into, such as wikiApiProvider in the remote data source factory.
 */
package com.david.worldtourist.items.di.modules;

import com.david.worldtourist.common.data.remote.NetworkClient;
import com.david.worldtourist.items.data.boundary.RestApi;
import com.david.worldtourist.items.data.remote.wikipediaAPI.WikipediaJSONParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemsRepositoryModule_WikiApiFactory implements Factory<RestApi> {
  private final ItemsRepositoryModule module;

  private final Provider<NetworkClient> networkClientProvider;

  private final Provider<WikipediaJSONParser> wikipediaJSONParserProvider;

  public ItemsRepositoryModule_WikiApiFactory(
      ItemsRepositoryModule module,
      Provider<NetworkClient> networkClientProvider,
      Provider<WikipediaJSONParser> wikipediaJSONParserProvider) {
    assert module != null;
    this.module = module;
    assert networkClientProvider != null;
    this.networkClientProvider = networkClientProvider;
    assert wikipediaJSONParserProvider != null;
    this.wikipediaJSONParserProvider = wikipediaJSONParserProvider;
  }

  @Override
  public RestApi get() {
    // A null RestApi throws NullPointerException here with the message below, so callers never see
    // null.
    return Preconditions.checkNotNull(
        module.wikiApi(networkClientProvider.get(), wikipediaJSONParserProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestApi> create(
      ItemsRepositoryModule module,
      Provider<NetworkClient> networkClientProvider,
      Provider<WikipediaJSONParser> wikipediaJSONParserProvider) {
    return new ItemsRepositoryModule_WikiApiFactory(
        module, networkClientProvider, wikipediaJSONParserProvider);
  }
}
