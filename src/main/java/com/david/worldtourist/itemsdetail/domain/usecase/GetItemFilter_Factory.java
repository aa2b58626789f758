/*
 * Creates GetItemFilter objects for Dagger by calling its constructor with an ItemsRepository from
 * the provider, then running the members injector over the new object.
 */
package com.david.worldtourist.itemsdetail.domain.usecase;

import com.david.worldtourist.items.data.boundary.ItemsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetItemFilter_Factory implements Factory<GetItemFilter> {
  private final MembersInjector<GetItemFilter> getItemFilterMembersInjector;
  private final Provider<ItemsRepository> repositoryProvider;

  public GetItemFilter_Factory(
      MembersInjector<GetItemFilter> getItemFilterMembersInjector,
      Provider<ItemsRepository> repositoryProvider) {
    assert getItemFilterMembersInjector != null;
    this.getItemFilterMembersInjector = getItemFilterMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetItemFilter get() {
    // Constructor injection comes first and member injection second, so injected fields are set
    // only after the constructor has run; the repository provider is asked again on every call.
    return MembersInjectors.injectMembers(
        getItemFilterMembersInjector, new GetItemFilter(repositoryProvider.get()));
  }

  public static Factory<GetItemFilter> create(
      MembersInjector<GetItemFilter> getItemFilterMembersInjector,
      Provider<ItemsRepository> repositoryProvider) {
    return new GetItemFilter_Factory(getItemFilterMembersInjector, repositoryProvider);
  }
}
