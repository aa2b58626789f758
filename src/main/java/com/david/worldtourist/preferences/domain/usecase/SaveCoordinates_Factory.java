/*
 * Builds a SaveCoordinates for Dagger. It constructs the use case with a repository from its
 * provider and passes it through the members injector before returning it. The assert checks on
 * the constructor arguments run only when assertions are enabled.
 */
package com.david.worldtourist.preferences.domain.usecase;

import com.david.worldtourist.preferences.data.boundary.PreferenceRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SaveCoordinates_Factory implements Factory<SaveCoordinates> {
  private final MembersInjector<SaveCoordinates> saveCoordinatesMembersInjector;

  private final Provider<PreferenceRepository> repositoryProvider;

  public SaveCoordinates_Factory(
      MembersInjector<SaveCoordinates> saveCoordinatesMembersInjector,
      Provider<PreferenceRepository> repositoryProvider) {
    assert saveCoordinatesMembersInjector != null;
    this.saveCoordinatesMembersInjector = saveCoordinatesMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveCoordinates get() {
    // A new use case, and a repository from the provider, on each get.
    return MembersInjectors.injectMembers(
        saveCoordinatesMembersInjector, new SaveCoordinates(repositoryProvider.get()));
  }

  /**
   * Same as the constructor, but typed as the Factory interface.
   */
  public static Factory<SaveCoordinates> create(
      MembersInjector<SaveCoordinates> saveCoordinatesMembersInjector,
      Provider<PreferenceRepository> repositoryProvider) {
    return new SaveCoordinates_Factory(saveCoordinatesMembersInjector, repositoryProvider);
  }
}
