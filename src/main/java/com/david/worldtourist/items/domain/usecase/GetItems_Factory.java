/*
 * Builds GetItems instances. Each get() call creates the object from a repository obtained from
 * the provider, then runs the members injector on it.
 */
package com.david.worldtourist.items.domain.usecase;

import com.david.worldtourist.items.data.boundary.ItemsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetItems_Factory implements Factory<GetItems> {
  private final MembersInjector<GetItems> getItemsMembersInjector;

  private final Provider<ItemsRepository> repositoryProvider;

  public GetItems_Factory(
      MembersInjector<GetItems> getItemsMembersInjector,
      Provider<ItemsRepository> repositoryProvider) {
    assert getItemsMembersInjector != null;
    this.getItemsMembersInjector = getItemsMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetItems get() {
    // The constructor runs before member injection, so injected fields are still unset inside the
    // constructor.
    return MembersInjectors.injectMembers(
        getItemsMembersInjector, new GetItems(repositoryProvider.get()));
  }

  public static Factory<GetItems> create(
      MembersInjector<GetItems> getItemsMembersInjector,
      Provider<ItemsRepository> repositoryProvider) {
    return new GetItems_Factory(getItemsMembersInjector, repositoryProvider);
  }
}
