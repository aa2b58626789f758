/*
 * Factory for the ItemsRepository binding. It stores the module and the providers for the local
 * and remote data sources, and on each get builds a new repository through
 * ItemsRepositoryModule.itemsRepository.
 */
package com.david.worldtourist.items.di.modules;

import com.david.worldtourist.items.data.boundary.ItemsDataSource;
import com.david.worldtourist.items.data.boundary.ItemsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemsRepositoryModule_ItemsRepositoryFactory
    implements Factory<ItemsRepository> {
  private final ItemsRepositoryModule module;

  private final Provider<ItemsDataSource.Local> localDataSourceProvider;

  private final Provider<ItemsDataSource.Remote> remoteDataSourceProvider;

  public ItemsRepositoryModule_ItemsRepositoryFactory(
      ItemsRepositoryModule module,
      Provider<ItemsDataSource.Local> localDataSourceProvider,
      Provider<ItemsDataSource.Remote> remoteDataSourceProvider) {
    assert module != null;
    this.module = module;
    assert localDataSourceProvider != null;
    this.localDataSourceProvider = localDataSourceProvider;
    assert remoteDataSourceProvider != null;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public ItemsRepository get() {
    // Both data sources are requested fresh at every get call and passed local first, then remote,
    // matching the module method's parameters. A null repository makes checkNotNull throw with the
    // given message.
    return Preconditions.checkNotNull(
        module.itemsRepository(localDataSourceProvider.get(), remoteDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ItemsRepository> create(
      ItemsRepositoryModule module,
      Provider<ItemsDataSource.Local> localDataSourceProvider,
      Provider<ItemsDataSource.Remote> remoteDataSourceProvider) {
    // The arguments are forwarded unchanged; the two provider types differ, so swapping them would
    // fail to compile.
    return new ItemsRepositoryModule_ItemsRepositoryFactory(
        module, localDataSourceProvider, remoteDataSourceProvider);
  }
}
