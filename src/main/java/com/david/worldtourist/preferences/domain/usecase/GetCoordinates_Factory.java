/*
 * Builds a GetCoordinates for Dagger. It constructs the use case with a repository from its
 * provider, then runs the members injector on the new instance so that any injected fields are
 * filled in before the instance is returned.
 */
package com.david.worldtourist.preferences.domain.usecase;

import com.david.worldtourist.preferences.data.boundary.PreferenceRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetCoordinates_Factory implements Factory<GetCoordinates> {
  private final MembersInjector<GetCoordinates> getCoordinatesMembersInjector;

  private final Provider<PreferenceRepository> repositoryProvider;

  public GetCoordinates_Factory(
      MembersInjector<GetCoordinates> getCoordinatesMembersInjector,
      Provider<PreferenceRepository> repositoryProvider) {
    assert getCoordinatesMembersInjector != null;
    this.getCoordinatesMembersInjector = getCoordinatesMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCoordinates get() {
    // injectMembers fills the instance's injected members and returns that same instance, so the
    // constructor and field injection both finish before the caller sees it.
    return MembersInjectors.injectMembers(
        getCoordinatesMembersInjector, new GetCoordinates(repositoryProvider.get()));
  }

  /**
   * Same as the constructor, but typed as the Factory interface.
   */
  public static Factory<GetCoordinates> create(
      MembersInjector<GetCoordinates> getCoordinatesMembersInjector,
      Provider<PreferenceRepository> repositoryProvider) {
    return new GetCoordinates_Factory(getCoordinatesMembersInjector, repositoryProvider);
  }
}
