/*
 * Declares a fragment-scoped component that depends on ApplicationComponent, installs
 * ItemDetailPresenterModule, and exposes only the item detail presenter.
 */
package com.david.worldtourist.itemsdetail.di.components;

import com.david.worldtourist.common.di.components.ApplicationComponent;
import com.david.worldtourist.items.di.scopes.FragmentScope;
import com.david.worldtourist.itemsdetail.di.modules.ItemDetailPresenterModule;
import com.david.worldtourist.itemsdetail.presentation.boundary.ItemDetailPresenter;
import com.david.worldtourist.itemsdetail.presentation.boundary.ItemDetailView;

import dagger.Component;

@FragmentScope
@Component(dependencies = ApplicationComponent.class, modules = ItemDetailPresenterModule.class)
public interface ItemDetailComponent {

    /**
     * The only exposed binding; callers obtain the presenter here, and the component declares no
     * injection method.
     */
    ItemDetailPresenter<ItemDetailView> getItemsDetailPresenter();
}
