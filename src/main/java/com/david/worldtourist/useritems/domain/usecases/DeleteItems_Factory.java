/*
 * Dagger factory for DeleteItems. get() builds a new instance around the provider's
 * ItemsRepository and passes it through the members injector before returning it, so every request
 * yields a distinct use case object. create() only forwards to the constructor, whose asserts
 * check for null arguments when assertions are enabled.
 */
package com.david.worldtourist.useritems.domain.usecases;

import com.david.worldtourist.items.data.boundary.ItemsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeleteItems_Factory implements Factory<DeleteItems> {
  private final MembersInjector<DeleteItems> deleteItemsMembersInjector;

  private final Provider<ItemsRepository> repositoryProvider;

  public DeleteItems_Factory(
      MembersInjector<DeleteItems> deleteItemsMembersInjector,
      Provider<ItemsRepository> repositoryProvider) {
    assert deleteItemsMembersInjector != null;
    this.deleteItemsMembersInjector = deleteItemsMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteItems get() {
    // The repository provider is asked for a value on every call to get().
    return MembersInjectors.injectMembers(
        deleteItemsMembersInjector, new DeleteItems(repositoryProvider.get()));
  }

  public static Factory<DeleteItems> create(
      MembersInjector<DeleteItems> deleteItemsMembersInjector,
      Provider<ItemsRepository> repositoryProvider) {
    return new DeleteItems_Factory(deleteItemsMembersInjector, repositoryProvider);
  }
}
