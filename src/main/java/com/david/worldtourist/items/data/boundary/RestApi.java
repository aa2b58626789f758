package com.david.worldtourist.items.data.boundary;

import android.support.annotation.NonNull;

import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.usecase.GetItems;
import com.david.worldtourist.itemsdetail.domain.usecase.GetItem;

import java.util.List;

/**
 * Main entry point to fetch item data.
 */
public interface RestApi {

    /**
     * Get a list of items from a remote data source.
     *
     * @param requestValues with the items to be retrieved.
     * @return a list with the items.
     */
    List<Item> getItems(@NonNull GetItems.RequestValues requestValues);

    /**
     * Get an item from a remote data source.
     *
     * @param requestValues with the item to be retrieved.
     * @return an item
     */
    Item getItem(@NonNull GetItem.RequestValues requestValues);
}
