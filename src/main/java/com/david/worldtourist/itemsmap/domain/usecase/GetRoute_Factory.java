/*
 * Supplies GetRoute instances. Each get call takes a repository from its provider, builds a new
 * GetRoute around it, and applies field injection before handing it back.
 */
package com.david.worldtourist.itemsmap.domain.usecase;

import com.david.worldtourist.itemsmap.data.boundary.ItemsMapRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetRoute_Factory implements Factory<GetRoute> {
  private final MembersInjector<GetRoute> getRouteMembersInjector;
  private final Provider<ItemsMapRepository> repositoryProvider;

  public GetRoute_Factory(
      MembersInjector<GetRoute> getRouteMembersInjector,
      Provider<ItemsMapRepository> repositoryProvider) {
    assert getRouteMembersInjector != null;
    this.getRouteMembersInjector = getRouteMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRoute get() {
    return MembersInjectors.injectMembers(
        getRouteMembersInjector, new GetRoute(repositoryProvider.get()));
  }

  /**
   * Returns the factory typed as Factory<GetRoute>, so callers depend only on the interface. Both
   * arguments must be non-null for get to work.
   */
  public static Factory<GetRoute> create(
      MembersInjector<GetRoute> getRouteMembersInjector,
      Provider<ItemsMapRepository> repositoryProvider) {
    return new GetRoute_Factory(getRouteMembersInjector, repositoryProvider);
  }
}
