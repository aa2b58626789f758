/*
 * Dagger factory for CacheItemFilter. Each get() takes an ItemsRepository from the provider,
 * constructs a new CacheItemFilter with it and runs the members injector over that instance before
 * returning it. The constructor asserts take effect only when assertions are enabled.
 */
package com.david.worldtourist.useritems.domain.usecases;

import com.david.worldtourist.items.data.boundary.ItemsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CacheItemFilter_Factory implements Factory<CacheItemFilter> {
  private final MembersInjector<CacheItemFilter> cacheItemFilterMembersInjector;

  private final Provider<ItemsRepository> repositoryProvider;

  public CacheItemFilter_Factory(
      MembersInjector<CacheItemFilter> cacheItemFilterMembersInjector,
      Provider<ItemsRepository> repositoryProvider) {
    assert cacheItemFilterMembersInjector != null;
    this.cacheItemFilterMembersInjector = cacheItemFilterMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CacheItemFilter get() {
    // Constructor injection happens first and member injection second, so injected members are
    // applied to a fully constructed object. injectMembers returns that same instance.
    return MembersInjectors.injectMembers(
        cacheItemFilterMembersInjector, new CacheItemFilter(repositoryProvider.get()));
  }

  public static Factory<CacheItemFilter> create(
      MembersInjector<CacheItemFilter> cacheItemFilterMembersInjector,
      Provider<ItemsRepository> repositoryProvider) {
    return new CacheItemFilter_Factory(cacheItemFilterMembersInjector, repositoryProvider);
  }
}
