/*
 * Dagger factory for GetSelectedItemIds. Every get() fetches an ItemsRepository from its provider,
 * constructs a new use case with it and runs the members injector on the result. The static create
 * method only forwards its arguments to the constructor, where asserts guard against null when
 * assertions are enabled.
 */
package com.david.worldtourist.useritems.domain.usecases;

import com.david.worldtourist.items.data.boundary.ItemsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetSelectedItemIds_Factory implements Factory<GetSelectedItemIds> {
  private final MembersInjector<GetSelectedItemIds> getSelectedItemIdsMembersInjector;

  private final Provider<ItemsRepository> repositoryProvider;

  public GetSelectedItemIds_Factory(
      MembersInjector<GetSelectedItemIds> getSelectedItemIdsMembersInjector,
      Provider<ItemsRepository> repositoryProvider) {
    assert getSelectedItemIdsMembersInjector != null;
    this.getSelectedItemIdsMembersInjector = getSelectedItemIdsMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSelectedItemIds get() {
    // No instance is cached here, so each injection point receives its own GetSelectedItemIds.
    return MembersInjectors.injectMembers(
        getSelectedItemIdsMembersInjector, new GetSelectedItemIds(repositoryProvider.get()));
  }

  public static Factory<GetSelectedItemIds> create(
      MembersInjector<GetSelectedItemIds> getSelectedItemIdsMembersInjector,
      Provider<ItemsRepository> repositoryProvider) {
    return new GetSelectedItemIds_Factory(getSelectedItemIdsMembersInjector, repositoryProvider);
  }
}
