package com.david.worldtourist.common.presentation.boundary;

/**
 * A presenter whose data the repositories cache, so a view created again gets its state back.
 */
public interface CachedPresenter<T extends BaseView> extends BasePresenter<T> {
}
