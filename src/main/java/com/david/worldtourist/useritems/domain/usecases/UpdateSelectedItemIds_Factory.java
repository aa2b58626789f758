/*
 * Dagger factory for UpdateSelectedItemIds. It stores a members injector and an ItemsRepository
 * provider. Each get() builds a new use case from a fresh provider value and passes it through
 * member injection before returning it. create() forwards to the constructor, whose asserts check
 * both arguments for null only when assertions are enabled.
 */
package com.david.worldtourist.useritems.domain.usecases;

import com.david.worldtourist.items.data.boundary.ItemsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdateSelectedItemIds_Factory implements Factory<UpdateSelectedItemIds> {
  private final MembersInjector<UpdateSelectedItemIds> updateSelectedItemIdsMembersInjector;

  private final Provider<ItemsRepository> repositoryProvider;

  public UpdateSelectedItemIds_Factory(
      MembersInjector<UpdateSelectedItemIds> updateSelectedItemIdsMembersInjector,
      Provider<ItemsRepository> repositoryProvider) {
    assert updateSelectedItemIdsMembersInjector != null;
    this.updateSelectedItemIdsMembersInjector = updateSelectedItemIdsMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateSelectedItemIds get() {
    // Construction comes before member injection, so the repository is already set when any
    // injected members are applied.
    return MembersInjectors.injectMembers(
        updateSelectedItemIdsMembersInjector, new UpdateSelectedItemIds(repositoryProvider.get()));
  }

  public static Factory<UpdateSelectedItemIds> create(
      MembersInjector<UpdateSelectedItemIds> updateSelectedItemIdsMembersInjector,
      Provider<ItemsRepository> repositoryProvider) {
    return new UpdateSelectedItemIds_Factory(
        updateSelectedItemIdsMembersInjector, repositoryProvider);
  }
}
