/*
 * Factory that Dagger calls to get a settings presenter. It keeps one provider per use case, and
 * on each get it asks every provider for a fresh value and passes them to the module method. A
 * null result from the module is turned into an exception instead of being returned.
 */
package com.david.worldtourist.preferences.di.modules;

import com.david.worldtourist.preferences.domain.usecase.GetDistance;
import com.david.worldtourist.preferences.domain.usecase.GetItemTypes;
import com.david.worldtourist.preferences.domain.usecase.SaveDistance;
import com.david.worldtourist.preferences.domain.usecase.SaveItemTypes;
import com.david.worldtourist.preferences.presentation.boundary.SettingsPresenter;
import com.david.worldtourist.preferences.presentation.boundary.SettingsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements the Dagger Factory interface, which is a Provider, so it can be handed to anything
 * that needs the presenter.
 */
public final class PreferencePresenterModule_SettingsPresenterFactory
    implements Factory<SettingsPresenter<SettingsView>> {
  private final PreferencePresenterModule module;

  private final Provider<GetItemTypes> getItemTypesProvider;

  private final Provider<SaveItemTypes> saveItemTypesProvider;

  private final Provider<GetDistance> getDistanceProvider;

  private final Provider<SaveDistance> saveDistanceProvider;

  public PreferencePresenterModule_SettingsPresenterFactory(
      PreferencePresenterModule module,
      Provider<GetItemTypes> getItemTypesProvider,
      Provider<SaveItemTypes> saveItemTypesProvider,
      Provider<GetDistance> getDistanceProvider,
      Provider<SaveDistance> saveDistanceProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null argument is
    // stored as is.
    assert module != null;
    this.module = module;
    assert getItemTypesProvider != null;
    this.getItemTypesProvider = getItemTypesProvider;
    assert saveItemTypesProvider != null;
    this.saveItemTypesProvider = saveItemTypesProvider;
    assert getDistanceProvider != null;
    this.getDistanceProvider = getDistanceProvider;
    assert saveDistanceProvider != null;
    this.saveDistanceProvider = saveDistanceProvider;
  }

  @Override
  public SettingsPresenter<SettingsView> get() {
    // The providers are called in the module method's parameter order. checkNotNull throws a
    // NullPointerException with this message if the module answers null.
    return Preconditions.checkNotNull(
        module.settingsPresenter(
            getItemTypesProvider.get(),
            saveItemTypesProvider.get(),
            getDistanceProvider.get(),
            saveDistanceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor and returns the result as the Factory
   * interface.
   */
  public static Factory<SettingsPresenter<SettingsView>> create(
      PreferencePresenterModule module,
      Provider<GetItemTypes> getItemTypesProvider,
      Provider<SaveItemTypes> saveItemTypesProvider,
      Provider<GetDistance> getDistanceProvider,
      Provider<SaveDistance> saveDistanceProvider) {
    return new PreferencePresenterModule_SettingsPresenterFactory(
        module, getItemTypesProvider, saveItemTypesProvider, getDistanceProvider,
        saveDistanceProvider);
  }
}
