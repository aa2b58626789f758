/*
 * Declares the Dagger component for the items map screen. It depends on ApplicationComponent,
 * installs ItemsMapPresenterModule, and exposes one method that returns the presenter bound to an
 * ItemsMapView.
 */
package com.david.worldtourist.itemsmap.di.components;

import com.david.worldtourist.common.di.components.ApplicationComponent;
import com.david.worldtourist.items.di.scopes.FragmentScope;
import com.david.worldtourist.itemsmap.di.modules.ItemsMapPresenterModule;
import com.david.worldtourist.itemsmap.presentation.boundary.ItemsMapPresenter;
import com.david.worldtourist.itemsmap.presentation.boundary.ItemsMapView;

import dagger.Component;

@FragmentScope
@Component(dependencies = ApplicationComponent.class, modules = ItemsMapPresenterModule.class)
public interface ItemsMapComponent {

	ItemsMapPresenter<ItemsMapView> getItemsMapPresenter();
}
