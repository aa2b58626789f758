/*
 * Dagger factory for GetUserItems. get() constructs a new GetUserItems from the ItemsRepository
 * its provider returns, then applies member injection to that instance before handing it out.
 * create() only forwards to the constructor, whose asserts reject null arguments only when
 * assertions are enabled.
 */
package com.david.worldtourist.useritems.domain.usecases;

import com.david.worldtourist.items.data.boundary.ItemsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetUserItems_Factory implements Factory<GetUserItems> {
  private final MembersInjector<GetUserItems> getUserItemsMembersInjector;

  private final Provider<ItemsRepository> repositoryProvider;

  public GetUserItems_Factory(
      MembersInjector<GetUserItems> getUserItemsMembersInjector,
      Provider<ItemsRepository> repositoryProvider) {
    assert getUserItemsMembersInjector != null;
    this.getUserItemsMembersInjector = getUserItemsMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUserItems get() {
    // The repository provider is called once for each get().
    return MembersInjectors.injectMembers(
        getUserItemsMembersInjector, new GetUserItems(repositoryProvider.get()));
  }

  public static Factory<GetUserItems> create(
      MembersInjector<GetUserItems> getUserItemsMembersInjector,
      Provider<ItemsRepository> repositoryProvider) {
    return new GetUserItems_Factory(getUserItemsMembersInjector, repositoryProvider);
  }
}
