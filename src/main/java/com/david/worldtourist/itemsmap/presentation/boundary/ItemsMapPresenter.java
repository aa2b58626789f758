package com.david.worldtourist.itemsmap.presentation.boundary;

import com.david.worldtourist.common.presentation.boundary.BaseView;
import com.david.worldtourist.common.presentation.boundary.CachedPresenter;
import com.david.worldtourist.items.domain.model.Item;

/**
 * Presenter of the items map screen.
 */
public interface ItemsMapPresenter<T extends BaseView> extends CachedPresenter<T> {

    /**
     * Shows the position the map has to show (the cached map coordinates, else the user's),
     * without the items around it.
     */
    void loadMapCoordinates();

    /**
     * Keeps the item the user chose on the map, as the destination of the routes.
     *
     * @param item the chosen item.
     */
    void selectItem(Item item);

    /**
     * Gets the route from the user's position to the chosen item.
     *
     * @param mode {@link com.david.worldtourist.itemsmap.domain.model.Route#DRIVING} or
     *             {@link com.david.worldtourist.itemsmap.domain.model.Route#WALKING}.
     */
    void getRoute(String mode);

    /**
     * Removes the current route.
     */
    void deleteRoute();

    /**
     * Listens to the user and shows the items matching what was said.
     */
    void startVoiceSearch();
}
