/*
 * Factory that gives Dagger a settings data source. It keeps the module and a Context provider,
 * and on each get it calls the module method with a fresh context from that provider.
 */
package com.david.worldtourist.preferences.di.modules;

import android.content.Context;

import com.david.worldtourist.preferences.data.boundary.PreferenceDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * As a Factory, it is also a Provider of the data source for other factories, such as the
 * repository factory.
 */
public final class PreferenceRepositoryModule_PreferenceDataSourceFactory
    implements Factory<PreferenceDataSource> {
  private final PreferenceRepositoryModule module;

  private final Provider<Context> contextProvider;

  public PreferenceRepositoryModule_PreferenceDataSourceFactory(
      PreferenceRepositoryModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceDataSource get() {
    // A null answer from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.preferenceDataSource(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, but typed as the Factory interface.
   */
  public static Factory<PreferenceDataSource> create(
      PreferenceRepositoryModule module,
      Provider<Context> contextProvider) {
    return new PreferenceRepositoryModule_PreferenceDataSourceFactory(module, contextProvider);
  }
}
