/*
 * Hands out the WikipediaJSONParser from ItemsRepositoryModule.wikipediaJSONParser, calling it
 * anew on each get() and throwing NullPointerException instead of returning null.
 */
package com.david.worldtourist.items.di.modules;

import com.david.worldtourist.items.data.remote.wikipediaAPI.WikipediaJSONParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemsRepositoryModule_WikipediaJSONParserFactory
    implements Factory<WikipediaJSONParser> {
  private final ItemsRepositoryModule module;

  public ItemsRepositoryModule_WikipediaJSONParserFactory(ItemsRepositoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public WikipediaJSONParser get() {
    // Whether each call yields a new parser depends on the module method; this factory keeps no
    // copy.
    return Preconditions.checkNotNull(
        module.wikipediaJSONParser(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WikipediaJSONParser> create(ItemsRepositoryModule module) {
    return new ItemsRepositoryModule_WikipediaJSONParserFactory(module);
  }
}
