/*
 * Presenter for the user items screen. It keeps the chosen category and user filter as state and
 * drives the view through use cases run by the UseCaseHandler. setView must come before any call
 * that touches the view. cacheItemCategory and selectItemFilter set the state that loadUserItems
 * sends to GetUserItems. The selection is held in the repository: deleteItems reads the selected
 * ids, deletes those items and reloads the list. Every use case runs through the private execute
 * helper, which calls an optional Answer on success and drops errors.
 */
package com.david.worldtourist.useritems.presentation.presenter;

import android.support.annotation.NonNull;

import com.david.worldtourist.R;
import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.common.domain.UseCaseHandler;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.model.ItemCategory;
import com.david.worldtourist.items.domain.model.ItemUserFilter;
import com.david.worldtourist.items.domain.usecase.CacheItem;
import com.david.worldtourist.items.domain.usecase.CacheItemCategory;
import com.david.worldtourist.useritems.domain.usecases.CacheItemFilter;
import com.david.worldtourist.useritems.domain.usecases.DeleteItems;
import com.david.worldtourist.useritems.domain.usecases.DeleteSelectedItemIds;
import com.david.worldtourist.useritems.domain.usecases.GetSelectedItemIds;
import com.david.worldtourist.useritems.domain.usecases.GetUserItems;
import com.david.worldtourist.useritems.domain.usecases.UpdateSelectedItemIds;
import com.david.worldtourist.useritems.presentation.boundary.UserItemsPresenter;
import com.david.worldtourist.useritems.presentation.boundary.UserItemsView;

public class UserItemsPresenterImp implements UserItemsPresenter<UserItemsView> {

    private final UseCaseHandler useCaseHandler;
    private final CacheItemCategory cacheItemCategory;
    private final CacheItem cacheItem;
    private final CacheItemFilter cacheItemFilter;
    private final GetUserItems getUserItems;
    private final UpdateSelectedItemIds updateSelectedItemIds;
    private final GetSelectedItemIds getSelectedItemIds;
    private final DeleteSelectedItemIds deleteSelectedItemIds;
    private final DeleteItems deleteItems;

    /**
     * Set by setView and never cleared; onDestroy leaves it in place.
     */
    private UserItemsView view;
    /**
     * category and filter start as null and are set only by cacheItemCategory and
     * selectItemFilter. loadUserItems sends them as they are, and GetUserItems needs a non-null
     * filter.
     */
    private ItemCategory category;
    private ItemUserFilter filter;

    public UserItemsPresenterImp(UseCaseHandler useCaseHandler,
                                 CacheItemCategory cacheItemCategory,
                                 CacheItem cacheItem,
                                 CacheItemFilter cacheItemFilter,
                                 GetUserItems getUserItems,
                                 UpdateSelectedItemIds updateSelectedItemIds,
                                 GetSelectedItemIds getSelectedItemIds,
                                 DeleteSelectedItemIds deleteSelectedItemIds,
                                 DeleteItems deleteItems) {
        this.useCaseHandler = useCaseHandler;
        this.cacheItemCategory = cacheItemCategory;
        this.cacheItem = cacheItem;
        this.cacheItemFilter = cacheItemFilter;
        this.getUserItems = getUserItems;
        this.updateSelectedItemIds = updateSelectedItemIds;
        this.getSelectedItemIds = getSelectedItemIds;
        this.deleteSelectedItemIds = deleteSelectedItemIds;
        this.deleteItems = deleteItems;
    }

    @Override
    public void setView(@NonNull UserItemsView view) {
        this.view = view;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void cacheItemCategory(ItemCategory itemCategory) {
        category = itemCategory;
        // The category is stored locally as well as cached, so a later loadUserItems can use it
        // without reading the cache back.
        execute(cacheItemCategory, new CacheItemCategory.RequestValues(itemCategory), null);
    }

    @Override
    public void selectItemFilter(ItemUserFilter itemFilter) {
        filter = itemFilter;
        execute(cacheItemFilter, new CacheItemFilter.RequestValues(itemFilter), null);
        // Changing the filter always reloads the list, and the reload also clears the selection.
        loadUserItems();
    }

    @Override
    public void loadUserItems() {
        // The delete menu is hidden and the stored selection cleared before loading, so the reload
        // starts with no items selected.
        view.hideDeleteMenu();
        execute(deleteSelectedItemIds, null, null);
        // An empty result shows the info message; otherwise any earlier message is hidden.
        execute(getUserItems, new GetUserItems.RequestValues(filter, category), found -> {
            view.showItems(found.getItems(), null);
            if (found.getItems().isEmpty()) {
                view.showInfoMessage(R.drawable.ic_info_items, R.string.user_items_none);
            } else {
                view.hideInfoMessage();
            }
        });
    }

    @Override
    public void updateSelectedItems(String itemId) {
        // An empty returned list hides the delete menu, and any other list shows it.
        execute(updateSelectedItemIds, new UpdateSelectedItemIds.RequestValues(itemId), selected -> {
            if (selected.getItemIds().isEmpty()) {
                view.hideDeleteMenu();
            } else {
                view.showDeleteMenu();
            }
        });
    }

    @Override
    public void deleteItems() {
        // The calls are chained: the current selection is read, then deleted, and only after the
        // delete succeeds is the list reloaded, which also clears the selection and hides the
        // menu.
        execute(getSelectedItemIds, null, selected -> execute(deleteItems,
                new DeleteItems.RequestValues(selected.getItemIds()), deleted -> loadUserItems()));
    }

    @Override
    public void selectItem(Item item) {
        // showItemDetail runs only after CacheItem reports success.
        execute(cacheItem, new CacheItem.RequestValues(item), cached -> view.showItemDetail());
    }

    /**
     * Runs a use case through the handler and adapts its callback; a null answer means the caller
     * needs only the side effect.
     */
    private <Q extends UseCase.RequestValues, P extends UseCase.ResponseValues> void execute(
            UseCase<Q, P> useCase, Q values, final Answer<P> answer) {
        useCaseHandler.execute(useCase, values, new UseCase.Callback<P>() {
            @Override
            public void onSuccess(P response) {
                if (answer != null) {
                    answer.handle(response);
                }
            }

            // Errors are ignored, so after a failure the answer is skipped and the view keeps its
            // current state.
            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * A single-method callback, so success handlers can be written as lambdas.
     */
    private interface Answer<P> {
        void handle(P response);
    }
}
