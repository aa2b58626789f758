/*
 * Builds the ticket service RestApi by passing a NetworkClient and a TicketmasterJSONParser to
 * ItemsRepositoryModule.ticketApi. Both are resolved from their providers on each get(). Places,
 * wiki and ticket APIs all share the RestApi type, so this factory's output is told apart from the
 * others only by where it is wired in, such as the ticketApiProvider argument of the remote data
 * source factory.
 */
package com.david.worldtourist.items.di.modules;

import com.david.worldtourist.common.data.remote.NetworkClient;
import com.david.worldtourist.items.data.boundary.RestApi;
import com.david.worldtourist.items.data.remote.ticketmasterAPI.TicketmasterJSONParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemsRepositoryModule_TicketApiFactory implements Factory<RestApi> {
  private final ItemsRepositoryModule module;

  private final Provider<NetworkClient> networkClientProvider;

  private final Provider<TicketmasterJSONParser> ticketmasterJSONParserProvider;

  public ItemsRepositoryModule_TicketApiFactory(
      ItemsRepositoryModule module,
      Provider<NetworkClient> networkClientProvider,
      Provider<TicketmasterJSONParser> ticketmasterJSONParserProvider) {
    assert module != null;
    this.module = module;
    assert networkClientProvider != null;
    this.networkClientProvider = networkClientProvider;
    assert ticketmasterJSONParserProvider != null;
    this.ticketmasterJSONParserProvider = ticketmasterJSONParserProvider;
  }

  @Override
  public RestApi get() {
    // Both providers are asked again on every call; a null RestApi from the module throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.ticketApi(networkClientProvider.get(), ticketmasterJSONParserProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestApi> create(
      ItemsRepositoryModule module,
      Provider<NetworkClient> networkClientProvider,
      Provider<TicketmasterJSONParser> ticketmasterJSONParserProvider) {
    return new ItemsRepositoryModule_TicketApiFactory(
        module, networkClientProvider, ticketmasterJSONParserProvider);
  }
}
