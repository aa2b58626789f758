/*
 * Wires the settings screen's object graph. The builder collects two modules and a required
 * ApplicationComponent; initialize then chains providers from the application Context through the
 * preference data source and repository to four preference use cases and finally the settings
 * presenter. getSettingsPresenter asks that last provider for a presenter. The providers are
 * created once per component, while the objects themselves are produced by the providers' get()
 * calls.
 */
package com.david.worldtourist.preferences.di.component;

import android.content.Context;

import com.david.worldtourist.common.di.components.ApplicationComponent;
import com.david.worldtourist.preferences.data.boundary.PreferenceDataSource;
import com.david.worldtourist.preferences.data.boundary.PreferenceRepository;
import com.david.worldtourist.preferences.di.modules.PreferencePresenterModule;
import com.david.worldtourist.preferences.di.modules.PreferencePresenterModule_SettingsPresenterFactory;
import com.david.worldtourist.preferences.di.modules.PreferenceRepositoryModule;
import com.david.worldtourist.preferences.di.modules.PreferenceRepositoryModule_PreferenceDataSourceFactory;
import com.david.worldtourist.preferences.di.modules.PreferenceRepositoryModule_PreferenceRepositoryFactory;
import com.david.worldtourist.preferences.domain.usecase.GetDistance;
import com.david.worldtourist.preferences.domain.usecase.GetDistance_Factory;
import com.david.worldtourist.preferences.domain.usecase.GetItemTypes;
import com.david.worldtourist.preferences.domain.usecase.GetItemTypes_Factory;
import com.david.worldtourist.preferences.domain.usecase.SaveDistance;
import com.david.worldtourist.preferences.domain.usecase.SaveDistance_Factory;
import com.david.worldtourist.preferences.domain.usecase.SaveItemTypes;
import com.david.worldtourist.preferences.domain.usecase.SaveItemTypes_Factory;
import com.david.worldtourist.preferences.presentation.boundary.SettingsPresenter;
import com.david.worldtourist.preferences.presentation.boundary.SettingsView;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPreferenceComponent implements PreferenceComponent {
  /**
   * Every provider field is assigned once in initialize and only read afterwards; none is wrapped
   * in a caching provider here.
   */
  private Provider<Context> getContextProvider;

  private Provider<PreferenceDataSource> preferenceDataSourceProvider;

  private Provider<PreferenceRepository> preferenceRepositoryProvider;

  private Provider<GetItemTypes> getItemTypesProvider;

  private Provider<SaveItemTypes> saveItemTypesProvider;

  private Provider<GetDistance> getDistanceProvider;

  private Provider<SaveDistance> saveDistanceProvider;

  private Provider<SettingsPresenter<SettingsView>> settingsPresenterProvider;

  private DaggerPreferenceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call captures a provider field assigned on an earlier line, so
   * moving a line above the one that fills its dependency would hand the factory a null provider.
   */
  private void initialize(final Builder builder) {
    // The Context comes from the parent ApplicationComponent and is fetched again on each get().
    this.getContextProvider = new ApplicationComponentContextProvider(builder.applicationComponent);
    this.preferenceDataSourceProvider = 
        PreferenceRepositoryModule_PreferenceDataSourceFactory.create(
            builder.preferenceRepositoryModule, getContextProvider);
    this.preferenceRepositoryProvider = 
        PreferenceRepositoryModule_PreferenceRepositoryFactory.create(
            builder.preferenceRepositoryModule, preferenceDataSourceProvider);
    // All four use cases share one repository provider; noOp means they get no field or method
    // injection after construction.
    this.getItemTypesProvider =
        GetItemTypes_Factory.create(MembersInjectors.<GetItemTypes>noOp(), preferenceRepositoryProvider);
    this.saveItemTypesProvider =
        SaveItemTypes_Factory.create(MembersInjectors.<SaveItemTypes>noOp(), preferenceRepositoryProvider);
    this.getDistanceProvider =
        GetDistance_Factory.create(MembersInjectors.<GetDistance>noOp(), preferenceRepositoryProvider);
    this.saveDistanceProvider =
        SaveDistance_Factory.create(MembersInjectors.<SaveDistance>noOp(), preferenceRepositoryProvider);
    this.settingsPresenterProvider =
        PreferencePresenterModule_SettingsPresenterFactory.create(
            builder.preferencePresenterModule,
            getItemTypesProvider,
            saveItemTypesProvider,
            getDistanceProvider,
            saveDistanceProvider);
  }

  /**
   * Each call goes through settingsPresenterProvider.get(); whether the same presenter comes back
   * depends on the presenter module, since no caching is added here.
   */
  @Override
  public SettingsPresenter<SettingsView> getSettingsPresenter() {
    return settingsPresenterProvider.get();
  }

  /**
   * Obtained only through DaggerPreferenceComponent.builder(), because its constructor is private.
   */
  public static final class Builder {
    private PreferencePresenterModule preferencePresenterModule;

    private PreferenceRepositoryModule preferenceRepositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Example: builder().applicationComponent(app).build() creates default instances of both
     * modules. Calling build() without applicationComponent throws IllegalStateException naming
     * ApplicationComponent, after the module defaults have already been set on this builder.
     */
    public PreferenceComponent build() {
      if (preferenceRepositoryModule == null) {
        this.preferenceRepositoryModule = new PreferenceRepositoryModule();
      }
      if (preferencePresenterModule == null) {
        this.preferencePresenterModule = new PreferencePresenterModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPreferenceComponent(this);
    }

    /**
     * Passing null fails here with NullPointerException rather than falling back to the default
     * module in build().
     */
    public Builder preferencePresenterModule(PreferencePresenterModule preferencePresenterModule) {
      this.preferencePresenterModule =
          Preconditions.checkNotNull(preferencePresenterModule);
      return this;
    }

    public Builder preferenceRepositoryModule(
        PreferenceRepositoryModule preferenceRepositoryModule) {
      this.preferenceRepositoryModule =
          Preconditions.checkNotNull(preferenceRepositoryModule);
      return this;
    }

    /**
     * Required: build() refuses to proceed without it, and null is rejected here.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts the parent component's getContext() into a Provider, so the repository module's
   * factories can depend on Context like any other binding.
   */
  private static class ApplicationComponentContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      // The parent is asked on every call, so the Context is never stored here; a null from it
      // throws NullPointerException with this message.
      return Preconditions.checkNotNull(
          applicationComponent.getContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
