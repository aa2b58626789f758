/*
 * Supplies ItemsDataSource.Local instances by passing the current Context from its provider to
 * ItemsRepositoryModule.localDataSource on every get(). The module and provider are fixed at
 * construction, and create is a static shortcut for the constructor.
 */
package com.david.worldtourist.items.di.modules;

import android.content.Context;

import com.david.worldtourist.items.data.boundary.ItemsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemsRepositoryModule_LocalDataSourceFactory
    implements Factory<ItemsDataSource.Local> {
  private final ItemsRepositoryModule module;

  private final Provider<Context> contextProvider;

  public ItemsRepositoryModule_LocalDataSourceFactory(
      ItemsRepositoryModule module,
      Provider<Context> contextProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later inside get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ItemsDataSource.Local get() {
    // A null data source from the module throws NullPointerException with the message below, so
    // get() never returns null.
    return Preconditions.checkNotNull(
        module.localDataSource(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ItemsDataSource.Local> create(
      ItemsRepositoryModule module,
      Provider<Context> contextProvider) {
    return new ItemsRepositoryModule_LocalDataSourceFactory(module, contextProvider);
  }
}
