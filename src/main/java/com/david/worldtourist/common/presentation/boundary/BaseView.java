package com.david.worldtourist.common.presentation.boundary;

/**
 * Defines a contract that all the views should implement.
 */
public interface BaseView {

    /**
     * Initializes all listeners which are needed for each view component.
     */
    void initializeViewListeners();

    /**
     * Initializes all views.
     */
    void initializeViewComponents();
}
