/*
 * Builds a SaveItemTypes for Dagger. On each get it creates the use case with a repository from
 * its provider, then runs the members injector on the new instance before returning it.
 */
package com.david.worldtourist.preferences.domain.usecase;

import com.david.worldtourist.preferences.data.boundary.PreferenceRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SaveItemTypes_Factory implements Factory<SaveItemTypes> {
  private final MembersInjector<SaveItemTypes> saveItemTypesMembersInjector;

  private final Provider<PreferenceRepository> repositoryProvider;

  public SaveItemTypes_Factory(
      MembersInjector<SaveItemTypes> saveItemTypesMembersInjector,
      Provider<PreferenceRepository> repositoryProvider) {
    assert saveItemTypesMembersInjector != null;
    this.saveItemTypesMembersInjector = saveItemTypesMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveItemTypes get() {
    // The members injector fills any injected members, then the same instance is returned.
    return MembersInjectors.injectMembers(
        saveItemTypesMembersInjector, new SaveItemTypes(repositoryProvider.get()));
  }

  /**
   * Same as the constructor, but typed as the Factory interface.
   */
  public static Factory<SaveItemTypes> create(
      MembersInjector<SaveItemTypes> saveItemTypesMembersInjector,
      Provider<PreferenceRepository> repositoryProvider) {
    return new SaveItemTypes_Factory(saveItemTypesMembersInjector, repositoryProvider);
  }
}
