package com.david.worldtourist.items.domain.model;

/**
 * Used to represent the state of the loading data
 */

public enum LoadingState {
    /**
     * These values are passed to ItemsPresenter.loadItems to choose how loading runs.
     */
    FIRST_LOAD,
    RELOAD,
    UPDATE
}
