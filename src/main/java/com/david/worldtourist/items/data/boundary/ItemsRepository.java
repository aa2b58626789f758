/*
 * Contract the domain uses for items. Reads and writes run asynchronously and answer through use
 * case callbacks. Synchronous getters and setters hold state the screens pass among themselves:
 * the chosen category, the current item, the user filter and a list of selected item ids.
 */
package com.david.worldtourist.items.data.boundary;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.model.ItemCategory;
import com.david.worldtourist.items.domain.model.ItemUserFilter;
import com.david.worldtourist.items.domain.usecase.GetItems;
import com.david.worldtourist.itemsdetail.domain.usecase.GetItem;
import com.david.worldtourist.itemsdetail.domain.usecase.SaveItem;
import com.david.worldtourist.useritems.domain.usecases.DeleteItems;
import com.david.worldtourist.useritems.domain.usecases.GetUserItems;

import java.util.List;

/**
 * The items of the remote and local data sources, and what the screens share.
 */
public interface ItemsRepository {

    /**
     * This read, getItem and every write below answer through the callback rather than a return
     * value.
     */
    void getItems(GetItems.RequestValues requestValues,
                  UseCase.Callback<GetItems.ResponseValues> callback);

    void getItem(GetItem.RequestValues requestValues,
                 UseCase.Callback<GetItem.ResponseValues> callback);

    /**
     * Gets an item saved by the user; an error when it is not saved.
     */
    void getSavedItem(GetItem.RequestValues requestValues,
                      UseCase.Callback<GetItem.ResponseValues> callback);

    /**
     * Reads the user's saved items for the category given in the request.
     */
    void getUserItems(GetUserItems.RequestValues requestValues,
                      UseCase.Callback<GetUserItems.ResponseValues> callback);

    void saveItem(SaveItem.RequestValues requestValues,
                  UseCase.Callback<SaveItem.ResponseValues> callback);

    void deleteItems(DeleteItems.RequestValues requestValues,
                     UseCase.Callback<DeleteItems.ResponseValues> callback);

    void cacheItemCategory(ItemCategory itemCategory);

    ItemCategory getItemCategory();

    void cacheItem(Item item);

    Item getCachedItem();

    void cacheItemFilter(ItemUserFilter itemFilter);

    ItemUserFilter getItemFilter();

    /**
     * Selects an item id, or unselects it when it was selected; answers the selected ids.
     */
    List<String> updateSelectedItemIds(String itemId);

    /**
     * Read-only counterpart of updateSelectedItemIds. deleteSelectedItemIds empties the selection.
     */
    List<String> getSelectedItemIds();

    void deleteSelectedItemIds();
}
