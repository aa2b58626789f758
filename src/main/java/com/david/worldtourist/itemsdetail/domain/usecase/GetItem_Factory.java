/*
 * Builds a new GetItem on each get(), passing the ItemsRepository that the provider yields and
 * then applying the members injector before returning the object.
 */
package com.david.worldtourist.itemsdetail.domain.usecase;

import com.david.worldtourist.items.data.boundary.ItemsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetItem_Factory implements Factory<GetItem> {
  private final MembersInjector<GetItem> getItemMembersInjector;
  private final Provider<ItemsRepository> repositoryProvider;

  public GetItem_Factory(
      MembersInjector<GetItem> getItemMembersInjector,
      Provider<ItemsRepository> repositoryProvider) {
    // Checked only when assertions are enabled.
    assert getItemMembersInjector != null;
    this.getItemMembersInjector = getItemMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetItem get() {
    return MembersInjectors.injectMembers(
        getItemMembersInjector, new GetItem(repositoryProvider.get()));
  }

  /**
   * Static entry point equal to the constructor, returning the factory typed as Factory<GetItem>;
   * the same null assertions apply.
   */
  public static Factory<GetItem> create(
      MembersInjector<GetItem> getItemMembersInjector,
      Provider<ItemsRepository> repositoryProvider) {
    return new GetItem_Factory(getItemMembersInjector, repositoryProvider);
  }
}
