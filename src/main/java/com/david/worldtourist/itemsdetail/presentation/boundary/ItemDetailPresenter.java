package com.david.worldtourist.itemsdetail.presentation.boundary;

import com.david.worldtourist.common.presentation.boundary.BaseView;
import com.david.worldtourist.common.presentation.boundary.CachedPresenter;

/**
 * Presenter of the item detail screen.
 */
public interface ItemDetailPresenter<T extends BaseView> extends CachedPresenter<T> {
}
