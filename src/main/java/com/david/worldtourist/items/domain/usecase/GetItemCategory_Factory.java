/*
 * Supplies GetItemCategory objects through Dagger's Factory interface. On get() it pulls an
 * ItemsRepository from its provider, constructs the object with it, then applies member injection.
 */
package com.david.worldtourist.items.domain.usecase;

import com.david.worldtourist.items.data.boundary.ItemsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetItemCategory_Factory implements Factory<GetItemCategory> {
  private final MembersInjector<GetItemCategory> getItemCategoryMembersInjector;

  private final Provider<ItemsRepository> repositoryProvider;

  public GetItemCategory_Factory(
      MembersInjector<GetItemCategory> getItemCategoryMembersInjector,
      Provider<ItemsRepository> repositoryProvider) {
    // The asserts only fire with assertions on; otherwise a null is kept and surfaces later in
    // get().
    assert getItemCategoryMembersInjector != null;
    this.getItemCategoryMembersInjector = getItemCategoryMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetItemCategory get() {
    return MembersInjectors.injectMembers(
        getItemCategoryMembersInjector, new GetItemCategory(repositoryProvider.get()));
  }

  /**
   * Static entry point with the same effect as calling the constructor directly.
   */
  public static Factory<GetItemCategory> create(
      MembersInjector<GetItemCategory> getItemCategoryMembersInjector,
      Provider<ItemsRepository> repositoryProvider) {
    return new GetItemCategory_Factory(getItemCategoryMembersInjector, repositoryProvider);
  }
}
