/*
 * Builds a GetItemTypes for Dagger. It creates the use case around a repository taken from its
 * provider, then runs the members injector on it before returning, so every get yields a new,
 * fully injected use case.
 */
package com.david.worldtourist.preferences.domain.usecase;

import com.david.worldtourist.preferences.data.boundary.PreferenceRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetItemTypes_Factory implements Factory<GetItemTypes> {
  private final MembersInjector<GetItemTypes> getItemTypesMembersInjector;

  private final Provider<PreferenceRepository> repositoryProvider;

  public GetItemTypes_Factory(
      MembersInjector<GetItemTypes> getItemTypesMembersInjector,
      Provider<PreferenceRepository> repositoryProvider) {
    assert getItemTypesMembersInjector != null;
    this.getItemTypesMembersInjector = getItemTypesMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetItemTypes get() {
    // A repository is requested on each call, and the members injector runs after the constructor.
    return MembersInjectors.injectMembers(
        getItemTypesMembersInjector, new GetItemTypes(repositoryProvider.get()));
  }

  /**
   * Same as the constructor, but typed as the Factory interface.
   */
  public static Factory<GetItemTypes> create(
      MembersInjector<GetItemTypes> getItemTypesMembersInjector,
      Provider<PreferenceRepository> repositoryProvider) {
    return new GetItemTypes_Factory(getItemTypesMembersInjector, repositoryProvider);
  }
}
