/*
 * Declares the fragment scoped component that takes shared objects from ApplicationComponent and
 * uses the presenter module; DaggerUserItemsComponent implements it.
 */
package com.david.worldtourist.useritems.di.components;

import com.david.worldtourist.common.di.components.ApplicationComponent;
import com.david.worldtourist.items.di.scopes.FragmentScope;
import com.david.worldtourist.useritems.di.modules.UserItemsPresenterModule;
import com.david.worldtourist.useritems.presentation.boundary.UserItemsPresenter;
import com.david.worldtourist.useritems.presentation.boundary.UserItemsView;

import dagger.Component;

/**
 * User Items component
 */
@FragmentScope
@Component(dependencies = ApplicationComponent.class,
           modules = {UserItemsPresenterModule.class})
public interface UserItemsComponent {

    // Sole exit point, and callers receive the presenter typed against UserItemsView.
    UserItemsPresenter<UserItemsView> getUserItemsPresenter();
}
