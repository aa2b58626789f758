/*
 * Actions the items map screen can ask of its presenter, on top of what CachedPresenter declares.
 */
package com.david.worldtourist.itemsmap.presentation.boundary;

import com.david.worldtourist.common.presentation.boundary.BaseView;
import com.david.worldtourist.common.presentation.boundary.CachedPresenter;
import com.david.worldtourist.items.domain.model.Item;

/**
 * Presenter of the items map screen.
 */
public interface ItemsMapPresenter<T extends BaseView> extends CachedPresenter<T> {

    /** Shows the cached map coordinates, else the user's position, without items. */
    void loadMapCoordinates();

    /** Keeps the item chosen on the map as the destination of the routes. */
    void selectItem(Item item);

    /** Shows the route to the chosen item; mode is Route.DRIVING or Route.WALKING. */
    void getRoute(String mode);

    /**
     * Forgets the stored route and hides it; in ItemsMapPresenterImp, choosing a different item
     * also calls this.
     */
    void deleteRoute();

    /** Shows the items matching what the user says. */
    void startVoiceSearch();
}
