package com.david.worldtourist.common.di.components;

import com.david.worldtourist.common.di.modules.HomeActivityModule;
import com.david.worldtourist.common.di.modules.HomePresenterModule;
import com.david.worldtourist.common.di.scopes.ActivityScope;
import com.david.worldtourist.common.presentation.activity.HomeActivity;

import dagger.Component;

/*
 * Provides all possible dependencies injections for the activities. The returned
 * dependencies that are injected into client classes must have a constructor
 * with @Inject.
 * ActivityComponent needs an ApplicationComponent and its constraints.
 * Every activity will have its own scope.
 */
@ActivityScope
@Component(
        modules = {HomeActivityModule.class, HomePresenterModule.class},
        dependencies = ApplicationComponent.class)
public interface ActivityComponent {

    // Fills the injectable fields of the given HomeActivity with objects built from this
    // component's modules and from its ApplicationComponent.
    void inject(HomeActivity activity);
}
