package com.david.worldtourist.useritems.presentation.boundary;

import com.david.worldtourist.common.presentation.boundary.BaseView;
import com.david.worldtourist.common.presentation.boundary.CachedPresenter;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.model.ItemCategory;
import com.david.worldtourist.items.domain.model.ItemUserFilter;

/**
 * Generic over the view type so that any BaseView subtype can be attached and cached.
 */
public interface UserItemsPresenter<T extends BaseView> extends CachedPresenter<T> {

    void loadUserItems();

    void deleteItems ();

    void updateSelectedItems (String itemId);

    /**
     * Keeps the category the screen shows.
     */
    void cacheItemCategory(ItemCategory itemCategory);

    /**
     * Keeps the user list the screen shows (favourites or to visit) and loads its items.
     */
    void selectItemFilter(ItemUserFilter itemFilter);

    /**
     * Keeps the item the user chose, then the view opens it.
     */
    void selectItem(Item item);
}
