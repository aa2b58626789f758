package com.david.worldtourist.items.presentation.component.click;

import com.david.worldtourist.items.domain.model.Item;

public interface ItemClick {
    /**
     * Callback that receives the item a user tapped.
     */
    void onItemClick(Item item);
}
