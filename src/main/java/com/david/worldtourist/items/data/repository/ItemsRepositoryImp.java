/*
 * Routes network lookups to the remote data source and saved-item reads, writes and deletes to the
 * local one, passing each callback through unchanged. It also holds screen state in static fields:
 * the chosen category, the chosen item, the user filter and a set of toggled item ids. Because
 * these fields are static, a value set through one instance is seen by every other instance and
 * lasts as long as the process.
 */
package com.david.worldtourist.items.data.repository;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.data.boundary.ItemsDataSource;
import com.david.worldtourist.items.data.boundary.ItemsRepository;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.model.ItemCategory;
import com.david.worldtourist.items.domain.model.ItemUserFilter;
import com.david.worldtourist.items.domain.usecase.GetItems;
import com.david.worldtourist.itemsdetail.domain.usecase.GetItem;
import com.david.worldtourist.itemsdetail.domain.usecase.SaveItem;
import com.david.worldtourist.useritems.domain.usecases.DeleteItems;
import com.david.worldtourist.useritems.domain.usecases.GetUserItems;

import java.util.ArrayList;
import java.util.List;

/**
 * Items through the data sources; the cache is static, shared by every screen's repository.
 */
public class ItemsRepositoryImp implements ItemsRepository {

    /**
     * Until something is cached, the category is EVENTS, the item is null and the filter is NONE.
     */
    private static ItemCategory itemCategory = ItemCategory.EVENTS;
    private static Item item;
    private static ItemUserFilter itemFilter = ItemUserFilter.NONE;
    /**
     * The field is final, so the same list is changed in place and never replaced, and every
     * instance sees the same selections.
     */
    private static final List<String> selectedItemIds = new ArrayList<>();

    private final ItemsDataSource.Local localDataSource;
    private final ItemsDataSource.Remote remoteDataSource;

    public ItemsRepositoryImp(ItemsDataSource.Local localDataSource,
                              ItemsDataSource.Remote remoteDataSource) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public void getItems(GetItems.RequestValues requestValues,
                         UseCase.Callback<GetItems.ResponseValues> callback) {
        // Results are not cached here; every call goes straight to the remote source.
        remoteDataSource.getItems(requestValues, callback);
    }

    @Override
    public void getItem(GetItem.RequestValues requestValues,
                        UseCase.Callback<GetItem.ResponseValues> callback) {
        remoteDataSource.getItem(requestValues, callback);
    }

    @Override
    public void getSavedItem(GetItem.RequestValues requestValues,
                             UseCase.Callback<GetItem.ResponseValues> callback) {
        // Unlike getItem, this reads the item from the local store instead of the network.
        localDataSource.getItem(requestValues, callback);
    }

    @Override
    public void getUserItems(GetUserItems.RequestValues requestValues,
                             UseCase.Callback<GetUserItems.ResponseValues> callback) {
        localDataSource.getUserItems(requestValues, callback);
    }

    @Override
    public void saveItem(SaveItem.RequestValues requestValues,
                         UseCase.Callback<SaveItem.ResponseValues> callback) {
        localDataSource.saveItem(requestValues, callback);
    }

    @Override
    public void deleteItems(DeleteItems.RequestValues requestValues,
                            UseCase.Callback<DeleteItems.ResponseValues> callback) {
        localDataSource.deleteItems(requestValues, callback);
    }

    @Override
    public void cacheItemCategory(ItemCategory itemCategory) {
        ItemsRepositoryImp.itemCategory = itemCategory;
    }

    @Override
    public ItemCategory getItemCategory() {
        return itemCategory;
    }

    @Override
    public void cacheItem(Item item) {
        ItemsRepositoryImp.item = item;
    }

    @Override
    public Item getCachedItem() {
        return item;
    }

    @Override
    public void cacheItemFilter(ItemUserFilter itemFilter) {
        ItemsRepositoryImp.itemFilter = itemFilter;
    }

    @Override
    public ItemUserFilter getItemFilter() {
        return itemFilter;
    }

    @Override
    public List<String> updateSelectedItemIds(String itemId) {
        // Toggles the id: remove returns false only when the id was absent, and only then is it
        // added. Starting empty, toggling "a" gives [a] and toggling "a" again gives [], so
        // duplicates never arise.
        if (!selectedItemIds.remove(itemId)) {
            selectedItemIds.add(itemId);
        }
        return getSelectedItemIds();
    }

    @Override
    public List<String> getSelectedItemIds() {
        // A copy is returned so callers cannot change the shared list; later toggles do not show
        // up in copies already handed out.
        return new ArrayList<>(selectedItemIds);
    }

    @Override
    public void deleteSelectedItemIds() {
        // Clearing the static list empties the selection for every repository instance.
        selectedItemIds.clear();
    }
}
