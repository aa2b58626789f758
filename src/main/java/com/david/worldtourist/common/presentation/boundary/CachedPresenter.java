package com.david.worldtourist.common.presentation.boundary;

/**
 * A presenter whose data is cached by the repositories, so a view that is created again after a
 * rotation or a return gets back the state it had.
 */
public interface CachedPresenter<T extends BaseView> extends BasePresenter<T> {
}
