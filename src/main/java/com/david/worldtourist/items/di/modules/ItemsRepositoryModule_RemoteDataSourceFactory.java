/*
 * Assembles the ItemsDataSource.Remote from three RestApi bindings, the ticket, places and wiki
 * APIs, by resolving each provider in get() and passing the results to
 * ItemsRepositoryModule.remoteDataSource. The three providers share one type, so only the
 * constructor argument order tells them apart. Swapping two of them when calling create would
 * still compile, but it would feed the wrong API into each slot.
 */
package com.david.worldtourist.items.di.modules;

import com.david.worldtourist.items.data.boundary.ItemsDataSource;
import com.david.worldtourist.items.data.boundary.RestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemsRepositoryModule_RemoteDataSourceFactory
    implements Factory<ItemsDataSource.Remote> {
  private final ItemsRepositoryModule module;

  private final Provider<RestApi> ticketApiProvider;

  private final Provider<RestApi> placesApiProvider;

  private final Provider<RestApi> wikiApiProvider;

  public ItemsRepositoryModule_RemoteDataSourceFactory(
      ItemsRepositoryModule module,
      Provider<RestApi> ticketApiProvider,
      Provider<RestApi> placesApiProvider,
      Provider<RestApi> wikiApiProvider) {
    assert module != null;
    this.module = module;
    assert ticketApiProvider != null;
    this.ticketApiProvider = ticketApiProvider;
    assert placesApiProvider != null;
    this.placesApiProvider = placesApiProvider;
    assert wikiApiProvider != null;
    this.wikiApiProvider = wikiApiProvider;
  }

  @Override
  public ItemsDataSource.Remote get() {
    // Providers are resolved left to right, ticket first, and the module receives them in that
    // same order; a null data source throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.remoteDataSource(
            ticketApiProvider.get(),
            placesApiProvider.get(),
            wikiApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ItemsDataSource.Remote> create(
      ItemsRepositoryModule module,
      Provider<RestApi> ticketApiProvider,
      Provider<RestApi> placesApiProvider,
      Provider<RestApi> wikiApiProvider) {
    return new ItemsRepositoryModule_RemoteDataSourceFactory(
        module, ticketApiProvider, placesApiProvider, wikiApiProvider);
  }
}
