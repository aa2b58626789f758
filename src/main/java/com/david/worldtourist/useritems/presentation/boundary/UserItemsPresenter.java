package com.david.worldtourist.useritems.presentation.boundary;

import com.david.worldtourist.common.presentation.boundary.BaseView;
import com.david.worldtourist.common.presentation.boundary.CachedPresenter;

/**
 * Generic over the view type so that any BaseView subtype can be attached and cached.
 */
public interface UserItemsPresenter<T extends BaseView> extends CachedPresenter<T> {

    void loadUserItems();

    void deleteItems ();

    void updateSelectedItems (String item);

}
