/*
 * Factory that gives Dagger a settings repository. Each get pulls a data source from its provider
 * and hands it to the module method, so the repository sees whatever the data source binding
 * supplies. The asserts guard the constructor arguments only when assertions are enabled.
 */
package com.david.worldtourist.preferences.di.modules;

import com.david.worldtourist.preferences.data.boundary.PreferenceDataSource;
import com.david.worldtourist.preferences.data.boundary.PreferenceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceRepositoryModule_PreferenceRepositoryFactory
    implements Factory<PreferenceRepository> {
  private final PreferenceRepositoryModule module;

  private final Provider<PreferenceDataSource> preferenceDataSourceProvider;

  public PreferenceRepositoryModule_PreferenceRepositoryFactory(
      PreferenceRepositoryModule module,
      Provider<PreferenceDataSource> preferenceDataSourceProvider) {
    assert module != null;
    this.module = module;
    assert preferenceDataSourceProvider != null;
    this.preferenceDataSourceProvider = preferenceDataSourceProvider;
  }

  @Override
  public PreferenceRepository get() {
    // The data source provider is called on every get, and the module builds a new repository
    // around that data source each time.
    return Preconditions.checkNotNull(
        module.preferenceRepository(preferenceDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, but typed as the Factory interface.
   */
  public static Factory<PreferenceRepository> create(
      PreferenceRepositoryModule module,
      Provider<PreferenceDataSource> preferenceDataSourceProvider) {
    return new PreferenceRepositoryModule_PreferenceRepositoryFactory(
        module, preferenceDataSourceProvider);
  }
}
