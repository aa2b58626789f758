package com.david.worldtourist.items.presentation.boundary;

import com.david.worldtourist.common.presentation.boundary.FragmentView;
import com.david.worldtourist.items.domain.model.GeoCoordinate;
import com.david.worldtourist.items.domain.model.Item;

import java.util.List;

/**
 * Contract that the presenter drives to show the item list with a coordinate, toggle an info
 * message and switch the microphone control.
 */
public interface ItemsView extends FragmentView {
    void showItems(List<Item> items, GeoCoordinate coordinate);
    void showInfoMessage(int resourceId, int resourceText);
    void hideInfoMessage();
    void enableMic(boolean enable);

    /**
     * Opens the item screen for the item chosen last.
     */
    void showItemDetail();
}
