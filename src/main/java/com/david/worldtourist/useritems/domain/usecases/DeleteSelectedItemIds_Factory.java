/*
 * Dagger factory for DeleteSelectedItemIds. It keeps a members injector and an ItemsRepository
 * provider, and on each get() it constructs a new use case from the provider's repository before
 * applying member injection to it. The constructor asserts reject null arguments only when
 * assertions are enabled; otherwise a null surfaces as a NullPointerException in get().
 */
package com.david.worldtourist.useritems.domain.usecases;

import com.david.worldtourist.items.data.boundary.ItemsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeleteSelectedItemIds_Factory implements Factory<DeleteSelectedItemIds> {
  private final MembersInjector<DeleteSelectedItemIds> deleteSelectedItemIdsMembersInjector;

  private final Provider<ItemsRepository> repositoryProvider;

  public DeleteSelectedItemIds_Factory(
      MembersInjector<DeleteSelectedItemIds> deleteSelectedItemIdsMembersInjector,
      Provider<ItemsRepository> repositoryProvider) {
    assert deleteSelectedItemIdsMembersInjector != null;
    this.deleteSelectedItemIdsMembersInjector = deleteSelectedItemIdsMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteSelectedItemIds get() {
    // injectMembers returns the same instance it was given, so the caller receives the object just
    // constructed.
    return MembersInjectors.injectMembers(
        deleteSelectedItemIdsMembersInjector, new DeleteSelectedItemIds(repositoryProvider.get()));
  }

  public static Factory<DeleteSelectedItemIds> create(
      MembersInjector<DeleteSelectedItemIds> deleteSelectedItemIdsMembersInjector,
      Provider<ItemsRepository> repositoryProvider) {
    return new DeleteSelectedItemIds_Factory(
        deleteSelectedItemIdsMembersInjector, repositoryProvider);
  }
}
