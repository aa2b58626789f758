/*
 * Dagger factory for the ItemsMapRepository. Each get() takes a MapsDataSource from its provider,
 * passes it to ItemsMapRepositoryModule.itemsMapRepository and rejects a null result with a
 * NullPointerException.
 */
package com.david.worldtourist.itemsmap.di.modules;

import com.david.worldtourist.itemsmap.data.boundary.ItemsMapRepository;
import com.david.worldtourist.itemsmap.data.boundary.MapsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemsMapRepositoryModule_ItemsMapRepositoryFactory
    implements Factory<ItemsMapRepository> {
  private final ItemsMapRepositoryModule module;

  private final Provider<MapsDataSource> mapsDataSourceProvider;

  public ItemsMapRepositoryModule_ItemsMapRepositoryFactory(
      ItemsMapRepositoryModule module,
      Provider<MapsDataSource> mapsDataSourceProvider) {
    // Checked only when assertions are enabled; otherwise a null argument fails at the first
    // get().
    assert module != null;
    this.module = module;
    assert mapsDataSourceProvider != null;
    this.mapsDataSourceProvider = mapsDataSourceProvider;
  }

  /**
   * Returns a new repository on every call; the static state inside ItemsMapRepositoryImp is what
   * ties those instances together.
   */
  @Override
  public ItemsMapRepository get() {
    return Preconditions.checkNotNull(
        module.itemsMapRepository(mapsDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, typed as the Factory interface.
   */
  public static Factory<ItemsMapRepository> create(
      ItemsMapRepositoryModule module,
      Provider<MapsDataSource> mapsDataSourceProvider) {
    return new ItemsMapRepositoryModule_ItemsMapRepositoryFactory(module, mapsDataSourceProvider);
  }
}
