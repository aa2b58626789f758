/*
 * Builds a SaveDistance for Dagger. Each get constructs the use case with a repository from its
 * provider and then applies the members injector, so every caller gets a separate, fully injected
 * instance.
 */
package com.david.worldtourist.preferences.domain.usecase;

import com.david.worldtourist.preferences.data.boundary.PreferenceRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SaveDistance_Factory implements Factory<SaveDistance> {
  private final MembersInjector<SaveDistance> saveDistanceMembersInjector;

  private final Provider<PreferenceRepository> repositoryProvider;

  public SaveDistance_Factory(
      MembersInjector<SaveDistance> saveDistanceMembersInjector,
      Provider<PreferenceRepository> repositoryProvider) {
    assert saveDistanceMembersInjector != null;
    this.saveDistanceMembersInjector = saveDistanceMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveDistance get() {
    // The members injector runs after the constructor, on the same instance that is returned.
    return MembersInjectors.injectMembers(
        saveDistanceMembersInjector, new SaveDistance(repositoryProvider.get()));
  }

  /**
   * Same as the constructor, but typed as the Factory interface.
   */
  public static Factory<SaveDistance> create(
      MembersInjector<SaveDistance> saveDistanceMembersInjector,
      Provider<PreferenceRepository> repositoryProvider) {
    return new SaveDistance_Factory(saveDistanceMembersInjector, repositoryProvider);
  }
}
