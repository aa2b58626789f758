package com.david.worldtourist.aritems.presentation.boundary;

import com.david.worldtourist.aritems.presentation.components.AItem;
import com.david.worldtourist.common.presentation.boundary.FragmentView;

import java.util.List;

/**
 * Implemented by the AR fragment. The initialize and release calls bracket the AR items manager.
 */
public interface ArItemsView extends FragmentView {

    void initializeArItemsManager();

    void showArItems(List<AItem> items);

    void releaseArItemsManager();

    /** Opens the item screen for the item chosen last. */
    void showItemDetail();
}
