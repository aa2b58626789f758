package com.david.worldtourist.items.presentation.boundary;

import com.david.worldtourist.common.presentation.boundary.BaseView;
import com.david.worldtourist.common.presentation.boundary.ItemsSearchPresenter;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.model.ItemCategory;
import com.david.worldtourist.items.domain.model.LoadingState;
import com.david.worldtourist.sensors.device.services.SensorListener;

public interface ItemsPresenter<T extends BaseView> extends ItemsSearchPresenter<T> {
    /**
     * The LoadingState value selects first load, reload or update.
     */
    void loadItems(LoadingState loadingState);
    void restoreItems();
    void connectSensor(int sensor, SensorListener sensorListener);

    /**
     * Keeps the category the screen shows, for this screen and the others.
     */
    void cacheItemCategory(ItemCategory itemCategory);

    /**
     * Keeps the item the user chose (and its position for the map), then the view opens it.
     */
    void selectItem(Item item);

    /**
     * Listens to the user and searches the items for what was said.
     */
    void startVoiceSearch();
}
