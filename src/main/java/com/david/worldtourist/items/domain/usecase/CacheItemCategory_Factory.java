/*
 * Builds CacheItemCategory objects for Dagger. Each get() call asks the repository provider for an
 * ItemsRepository and passes it to the constructor. It then runs the members injector on the new
 * object and returns that object.
 */
package com.david.worldtourist.items.domain.usecase;

import com.david.worldtourist.items.data.boundary.ItemsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CacheItemCategory_Factory implements Factory<CacheItemCategory> {
  private final MembersInjector<CacheItemCategory> cacheItemCategoryMembersInjector;

  private final Provider<ItemsRepository> repositoryProvider;

  public CacheItemCategory_Factory(
      MembersInjector<CacheItemCategory> cacheItemCategoryMembersInjector,
      Provider<ItemsRepository> repositoryProvider) {
    // These null checks run only when assertions are enabled; otherwise a null argument is stored
    // as is.
    assert cacheItemCategoryMembersInjector != null;
    this.cacheItemCategoryMembersInjector = cacheItemCategoryMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CacheItemCategory get() {
    // Creates a new instance on every call; this class holds no cached instance to hand back.
    return MembersInjectors.injectMembers(
        cacheItemCategoryMembersInjector, new CacheItemCategory(repositoryProvider.get()));
  }

  public static Factory<CacheItemCategory> create(
      MembersInjector<CacheItemCategory> cacheItemCategoryMembersInjector,
      Provider<ItemsRepository> repositoryProvider) {
    return new CacheItemCategory_Factory(cacheItemCategoryMembersInjector, repositoryProvider);
  }
}
