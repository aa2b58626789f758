/*
 * Dagger module that builds the settings presenter from the four use cases that read and save
 * distances and item types. Dagger supplies the use case instances as arguments.
 */
package com.david.worldtourist.preferences.di.modules;

import com.david.worldtourist.preferences.domain.usecase.GetDistance;
import com.david.worldtourist.preferences.domain.usecase.GetItemTypes;
import com.david.worldtourist.preferences.domain.usecase.SaveDistance;
import com.david.worldtourist.preferences.domain.usecase.SaveItemTypes;
import com.david.worldtourist.preferences.presentation.boundary.SettingsPresenter;
import com.david.worldtourist.preferences.presentation.boundary.SettingsView;
import com.david.worldtourist.preferences.presentation.presenter.SettingsPresenterImp;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the settings presenter with its use cases.
 */
@Module
public class PreferencePresenterModule {

    /**
     * With no scope annotation, each request makes a new presenter, and so a new view field, from
     * the use cases passed in.
     */
    @Provides
    public SettingsPresenter<SettingsView> settingsPresenter(GetItemTypes getItemTypes,
                                                             SaveItemTypes saveItemTypes,
                                                             GetDistance getDistance,
                                                             SaveDistance saveDistance) {
        return new SettingsPresenterImp(getItemTypes, saveItemTypes, getDistance, saveDistance);
    }
}
