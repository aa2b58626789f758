/*
 * Declares the contract for the items presenter graph: it depends on ApplicationComponent, lists
 * ItemsPresenterModule, is bound to FragmentScope, and exposes a single method that yields an
 * ItemsPresenter for an ItemsView.
 */
package com.david.worldtourist.items.di.components;

import com.david.worldtourist.common.di.components.ApplicationComponent;
import com.david.worldtourist.items.di.modules.ItemsPresenterModule;
import com.david.worldtourist.items.di.scopes.FragmentScope;
import com.david.worldtourist.items.presentation.boundary.ItemsPresenter;
import com.david.worldtourist.items.presentation.boundary.ItemsView;

import dagger.Component;

@FragmentScope
@Component(dependencies = {
    ApplicationComponent.class
}, modules = {
    ItemsPresenterModule.class
})
public interface ItemsComponent {

  ItemsPresenter<ItemsView> getItemsPresenter();
}
