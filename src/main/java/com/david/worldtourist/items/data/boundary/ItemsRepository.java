package com.david.worldtourist.items.data.boundary;

import android.support.annotation.NonNull;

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
 * Main entry point to the items: reads them from the remote and local data sources and keeps
 * what the screens share (the chosen category, item and user filter, the selected item ids).
 */
public interface ItemsRepository {

    /**
     * Gets the items around a position from the remote data source.
     *
     * @param requestValues position, distance, category and types of the items.
     * @param callback to handle the response.
     */
    void getItems(@NonNull GetItems.RequestValues requestValues,
                  @NonNull UseCase.Callback<GetItems.ResponseValues> callback);

    /**
     * Gets an item from the remote data source.
     *
     * @param requestValues id and category of the item.
     * @param callback to handle the response.
     */
    void getItem(@NonNull GetItem.RequestValues requestValues,
                 @NonNull UseCase.Callback<GetItem.ResponseValues> callback);

    /**
     * Gets an item saved by the user.
     *
     * @param requestValues id of the item.
     * @param callback to handle the response, an error when the item is not saved.
     */
    void getSavedItem(@NonNull GetItem.RequestValues requestValues,
                      @NonNull UseCase.Callback<GetItem.ResponseValues> callback);

    /**
     * Gets the items saved by the user.
     *
     * @param requestValues with the category of the items.
     * @param callback to handle the response.
     */
    void getUserItems(@NonNull GetUserItems.RequestValues requestValues,
                      @NonNull UseCase.Callback<GetUserItems.ResponseValues> callback);

    /**
     * Saves an item in one of the user lists.
     *
     * @param requestValues the item and the list.
     * @param callback to handle the response.
     */
    void saveItem(@NonNull SaveItem.RequestValues requestValues,
                  @NonNull UseCase.Callback<SaveItem.ResponseValues> callback);

    /**
     * Deletes saved items.
     *
     * @param requestValues the ids of the items.
     * @param callback to handle the response.
     */
    void deleteItems(@NonNull DeleteItems.RequestValues requestValues,
                     @NonNull UseCase.Callback<DeleteItems.ResponseValues> callback);

    void cacheItemCategory(ItemCategory itemCategory);

    ItemCategory getItemCategory();

    void cacheItem(Item item);

    /**
     * @return the cached item, null when none.
     */
    Item getCachedItem();

    void cacheItemFilter(ItemUserFilter itemFilter);

    ItemUserFilter getItemFilter();

    /**
     * Selects an item id, or unselects it when it was selected.
     *
     * @param itemId the item id.
     * @return the selected ids.
     */
    List<String> updateSelectedItemIds(String itemId);

    List<String> getSelectedItemIds();

    void deleteSelectedItemIds();
}
