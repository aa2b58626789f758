/*
 * Presenter contract for the AR items screen, extending CachedPresenter: loadArItems starts a load
 * under a given LoadingState, and selectArItem records the tapped item.
 */
package com.david.worldtourist.aritems.presentation.boundary;

import com.david.worldtourist.aritems.presentation.components.AItem;
import com.david.worldtourist.common.presentation.boundary.BaseView;
import com.david.worldtourist.common.presentation.boundary.CachedPresenter;
import com.david.worldtourist.items.domain.model.LoadingState;

public interface ArItemsPresenter<T extends BaseView> extends CachedPresenter<T> {

    void loadArItems(LoadingState loadingState);

    /** Keeps the item the user tapped, for the item screen. */
    void selectArItem(AItem item);
}
