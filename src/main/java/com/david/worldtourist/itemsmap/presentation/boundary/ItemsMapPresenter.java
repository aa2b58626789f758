package com.david.worldtourist.itemsmap.presentation.boundary;

import com.david.worldtourist.common.presentation.boundary.BaseView;
import com.david.worldtourist.common.presentation.boundary.CachedPresenter;

/**
 * Presenter of the items map screen.
 */
public interface ItemsMapPresenter<T extends BaseView> extends CachedPresenter<T> {
}
