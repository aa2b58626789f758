package com.david.worldtourist.items.data.repository;

import android.support.annotation.NonNull;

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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads items through the data sources. The cache is shared by every instance (each screen and
 * use case gets its own repository), so what one screen caches the next one reads.
 */
public class ItemsRepositoryImp implements ItemsRepository {

    private static volatile ItemCategory itemCategory = ItemCategory.EVENTS;
    private static volatile Item item;
    private static volatile ItemUserFilter itemFilter = ItemUserFilter.NONE;
    private static final Set<String> selectedItemIds = new LinkedHashSet<>();

    private final ItemsDataSource.Local localDataSource;
    private final ItemsDataSource.Remote remoteDataSource;

    public ItemsRepositoryImp(ItemsDataSource.Local localDataSource,
                              ItemsDataSource.Remote remoteDataSource) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public void getItems(@NonNull GetItems.RequestValues requestValues,
                         @NonNull UseCase.Callback<GetItems.ResponseValues> callback) {
        remoteDataSource.getItems(requestValues, callback);
    }

    @Override
    public void getItem(@NonNull GetItem.RequestValues requestValues,
                        @NonNull UseCase.Callback<GetItem.ResponseValues> callback) {
        remoteDataSource.getItem(requestValues, callback);
    }

    @Override
    public void getSavedItem(@NonNull GetItem.RequestValues requestValues,
                             @NonNull UseCase.Callback<GetItem.ResponseValues> callback) {
        localDataSource.getItem(requestValues, callback);
    }

    @Override
    public void getUserItems(@NonNull GetUserItems.RequestValues requestValues,
                             @NonNull UseCase.Callback<GetUserItems.ResponseValues> callback) {
        localDataSource.getUserItems(requestValues, callback);
    }

    @Override
    public void saveItem(@NonNull SaveItem.RequestValues requestValues,
                         @NonNull UseCase.Callback<SaveItem.ResponseValues> callback) {
        localDataSource.saveItem(requestValues, callback);
    }

    @Override
    public void deleteItems(@NonNull DeleteItems.RequestValues requestValues,
                            @NonNull UseCase.Callback<DeleteItems.ResponseValues> callback) {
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
        synchronized (selectedItemIds) {
            if (!selectedItemIds.remove(itemId)) {
                selectedItemIds.add(itemId);
            }
            return new ArrayList<>(selectedItemIds);
        }
    }

    @Override
    public List<String> getSelectedItemIds() {
        synchronized (selectedItemIds) {
            return new ArrayList<>(selectedItemIds);
        }
    }

    @Override
    public void deleteSelectedItemIds() {
        synchronized (selectedItemIds) {
            selectedItemIds.clear();
        }
    }
}
