/*
 * Produces CacheItem objects. Each get() builds one from a freshly provided ItemsRepository, then
 * lets the members injector fill its injected fields before returning it.
 */
package com.david.worldtourist.items.domain.usecase;

import com.david.worldtourist.items.data.boundary.ItemsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CacheItem_Factory implements Factory<CacheItem> {
  private final MembersInjector<CacheItem> cacheItemMembersInjector;

  private final Provider<ItemsRepository> repositoryProvider;

  public CacheItem_Factory(
      MembersInjector<CacheItem> cacheItemMembersInjector,
      Provider<ItemsRepository> repositoryProvider) {
    assert cacheItemMembersInjector != null;
    this.cacheItemMembersInjector = cacheItemMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CacheItem get() {
    // The repository is taken from the provider on each call, so each CacheItem gets whatever
    // instance the provider hands out at that moment.
    return MembersInjectors.injectMembers(cacheItemMembersInjector, new CacheItem(repositoryProvider.get()));
  }

  public static Factory<CacheItem> create(
      MembersInjector<CacheItem> cacheItemMembersInjector,
      Provider<ItemsRepository> repositoryProvider) {
    return new CacheItem_Factory(cacheItemMembersInjector, repositoryProvider);
  }
}
