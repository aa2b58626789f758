/*
 * Builds a GetDistance for Dagger. It creates the use case with a repository taken from its
 * provider, then applies the members injector to that instance, so each get yields a new, fully
 * injected use case.
 */
package com.david.worldtourist.preferences.domain.usecase;

import com.david.worldtourist.preferences.data.boundary.PreferenceRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetDistance_Factory implements Factory<GetDistance> {
  private final MembersInjector<GetDistance> getDistanceMembersInjector;

  private final Provider<PreferenceRepository> repositoryProvider;

  public GetDistance_Factory(
      MembersInjector<GetDistance> getDistanceMembersInjector,
      Provider<PreferenceRepository> repositoryProvider) {
    assert getDistanceMembersInjector != null;
    this.getDistanceMembersInjector = getDistanceMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDistance get() {
    // The repository provider is called on every get, so two use cases share a repository only if
    // that binding returns the same one.
    return MembersInjectors.injectMembers(
        getDistanceMembersInjector, new GetDistance(repositoryProvider.get()));
  }

  /**
   * Same as the constructor, but typed as the Factory interface.
   */
  public static Factory<GetDistance> create(
      MembersInjector<GetDistance> getDistanceMembersInjector,
      Provider<PreferenceRepository> repositoryProvider) {
    return new GetDistance_Factory(getDistanceMembersInjector, repositoryProvider);
  }
}
