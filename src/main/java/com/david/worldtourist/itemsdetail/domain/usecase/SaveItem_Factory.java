/*
 * Gives Dagger a Factory for SaveItem: the two providers are kept from construction, and each
 * get() constructs SaveItem with a current ItemsRepository, then injects its members and returns
 * it.
 */
package com.david.worldtourist.itemsdetail.domain.usecase;

import com.david.worldtourist.items.data.boundary.ItemsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SaveItem_Factory implements Factory<SaveItem> {
  private final MembersInjector<SaveItem> saveItemMembersInjector;
  private final Provider<ItemsRepository> repositoryProvider;

  public SaveItem_Factory(
      MembersInjector<SaveItem> saveItemMembersInjector,
      Provider<ItemsRepository> repositoryProvider) {
    // A null argument fails here only when assertions are enabled.
    assert saveItemMembersInjector != null;
    this.saveItemMembersInjector = saveItemMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveItem get() {
    // Nothing is kept between calls, so two get() calls yield two separate SaveItem objects.
    return MembersInjectors.injectMembers(
        saveItemMembersInjector, new SaveItem(repositoryProvider.get()));
  }

  public static Factory<SaveItem> create(
      MembersInjector<SaveItem> saveItemMembersInjector,
      Provider<ItemsRepository> repositoryProvider) {
    return new SaveItem_Factory(saveItemMembersInjector, repositoryProvider);
  }
}
