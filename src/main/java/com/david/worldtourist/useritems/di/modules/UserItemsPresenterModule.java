/*
 * Dagger module that builds the presenter for the user items screen from injected use cases.
 * Including ItemsRepositoryModule lets Dagger supply the ItemsRepository those use cases are
 * constructed with. The provider method has no scope annotation, so each request for the presenter
 * runs this method and returns a new UserItemsPresenterImp.
 */
package com.david.worldtourist.useritems.di.modules;

import com.david.worldtourist.common.domain.UseCaseHandler;
import com.david.worldtourist.items.di.modules.ItemsRepositoryModule;
import com.david.worldtourist.items.domain.usecase.CacheItem;
import com.david.worldtourist.items.domain.usecase.CacheItemCategory;
import com.david.worldtourist.items.domain.usecase.GetItemCategory;
import com.david.worldtourist.itemsdetail.domain.usecase.GetItemFilter;
import com.david.worldtourist.useritems.domain.usecases.CacheItemFilter;
import com.david.worldtourist.useritems.domain.usecases.DeleteItems;
import com.david.worldtourist.useritems.domain.usecases.DeleteSelectedItemIds;
import com.david.worldtourist.useritems.domain.usecases.GetSelectedItemIds;
import com.david.worldtourist.useritems.domain.usecases.GetUserItems;
import com.david.worldtourist.useritems.domain.usecases.UpdateSelectedItemIds;
import com.david.worldtourist.useritems.presentation.boundary.UserItemsPresenter;
import com.david.worldtourist.useritems.presentation.boundary.UserItemsView;
import com.david.worldtourist.useritems.presentation.presenter.UserItemsPresenterImp;

import dagger.Module;
import dagger.Provides;

@Module(includes = ItemsRepositoryModule.class)
public class UserItemsPresenterModule {

    @Provides
    public UserItemsPresenter<UserItemsView> userItemsPresenter(
            UseCaseHandler useCaseHandler,
            CacheItemCategory cacheItemCategory,
            GetItemCategory getItemCategory,
            CacheItem cacheItem,
            CacheItemFilter cacheItemFilter,
            GetItemFilter getItemFilter,
            GetUserItems getUserItems,
            UpdateSelectedItemIds updateSelectedItemIds,
            GetSelectedItemIds getSelectedItemIds,
            DeleteSelectedItemIds deleteSelectedItemIds,
            DeleteItems deleteItems) {
        // Arguments are matched by position to the UserItemsPresenterImp constructor. Every use
        // case has its own type, so a misordered argument fails to compile rather than wiring in
        // the wrong use case.
        return new UserItemsPresenterImp(useCaseHandler, cacheItemCategory, cacheItem,
                cacheItemFilter, getUserItems, updateSelectedItemIds, getSelectedItemIds,
                deleteSelectedItemIds, deleteItems);
    }
}
