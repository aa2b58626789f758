/*
 * Supplies GetAddress instances. get fetches the ItemsMapRepository from the provider, constructs
 * the use case with it, and applies the members injector before returning it.
 */
package com.david.worldtourist.itemsmap.domain.usecase;

import com.david.worldtourist.itemsmap.data.boundary.ItemsMapRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetAddress_Factory implements Factory<GetAddress> {
  private final MembersInjector<GetAddress> getAddressMembersInjector;
  private final Provider<ItemsMapRepository> repositoryProvider;

  public GetAddress_Factory(
      MembersInjector<GetAddress> getAddressMembersInjector,
      Provider<ItemsMapRepository> repositoryProvider) {
    assert getAddressMembersInjector != null;
    this.getAddressMembersInjector = getAddressMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAddress get() {
    // A fresh GetAddress is built on every call. Whether the repository inside it is shared
    // depends on what the provider returns.
    return MembersInjectors.injectMembers(
        getAddressMembersInjector, new GetAddress(repositoryProvider.get()));
  }

  /**
   * Static entry point used to wire this factory. It only stores the two collaborators, so no
   * repository is requested until get is called.
   */
  public static Factory<GetAddress> create(
      MembersInjector<GetAddress> getAddressMembersInjector,
      Provider<ItemsMapRepository> repositoryProvider) {
    return new GetAddress_Factory(getAddressMembersInjector, repositoryProvider);
  }
}
