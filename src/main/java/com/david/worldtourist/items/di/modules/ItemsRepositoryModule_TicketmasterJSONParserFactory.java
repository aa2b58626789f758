/*
 * Hands out the TicketmasterJSONParser from ItemsRepositoryModule.ticketmasterJSONParser, which
 * needs no inputs, and calls it afresh on each get(). A null parser throws NullPointerException
 * rather than being returned.
 */
package com.david.worldtourist.items.di.modules;

import com.david.worldtourist.items.data.remote.ticketmasterAPI.TicketmasterJSONParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemsRepositoryModule_TicketmasterJSONParserFactory
    implements Factory<TicketmasterJSONParser> {
  private final ItemsRepositoryModule module;

  public ItemsRepositoryModule_TicketmasterJSONParserFactory(ItemsRepositoryModule module) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public TicketmasterJSONParser get() {
    return Preconditions.checkNotNull(
        module.ticketmasterJSONParser(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketmasterJSONParser> create(ItemsRepositoryModule module) {
    return new ItemsRepositoryModule_TicketmasterJSONParserFactory(module);
  }
}
