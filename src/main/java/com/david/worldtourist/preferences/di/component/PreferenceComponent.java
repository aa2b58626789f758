/*
 * Declares the Dagger component for the settings screen. It needs an ApplicationComponent for
 * upstream bindings, combines the presenter and repository modules, and exposes only the settings
 * presenter; DaggerPreferenceComponent implements it.
 */
package com.david.worldtourist.preferences.di.component;

import com.david.worldtourist.common.di.components.ApplicationComponent;
import com.david.worldtourist.items.di.scopes.FragmentScope;
import com.david.worldtourist.preferences.di.modules.PreferencePresenterModule;
import com.david.worldtourist.preferences.di.modules.PreferenceRepositoryModule;
import com.david.worldtourist.preferences.presentation.boundary.SettingsPresenter;
import com.david.worldtourist.preferences.presentation.boundary.SettingsView;

import dagger.Component;

/**
 * The dependency on ApplicationComponent is why DaggerPreferenceComponent's builder will not build
 * without one.
 */
@FragmentScope
@Component(
    dependencies = ApplicationComponent.class,
    modules = {PreferencePresenterModule.class, PreferenceRepositoryModule.class}
)
public interface PreferenceComponent {

    /**
     * Method for retrieving the settings presenter.
     *
     * @return an instance of a SettingsPresenter object.
     */
    SettingsPresenter<SettingsView> getSettingsPresenter();
}
