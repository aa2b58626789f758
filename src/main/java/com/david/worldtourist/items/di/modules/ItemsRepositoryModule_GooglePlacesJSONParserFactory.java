/*
 * Factory that hands out the Google Places JSON parser by calling the module's provider method on
 * each get and rejecting a null result.
 */
package com.david.worldtourist.items.di.modules;

import com.david.worldtourist.items.data.remote.googleAPI.GooglePlacesJSONParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemsRepositoryModule_GooglePlacesJSONParserFactory
    implements Factory<GooglePlacesJSONParser> {
  private final ItemsRepositoryModule module;

  public ItemsRepositoryModule_GooglePlacesJSONParserFactory(ItemsRepositoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GooglePlacesJSONParser get() {
    // The module method is called on every get, so each caller receives a new parser instance.
    return Preconditions.checkNotNull(
        module.googlePlacesJSONParser(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GooglePlacesJSONParser> create(ItemsRepositoryModule module) {
    return new ItemsRepositoryModule_GooglePlacesJSONParserFactory(module);
  }
}
