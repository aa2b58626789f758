package com.david.worldtourist.items.presentation.component.click;

import com.david.worldtourist.items.domain.model.Item;

public interface ItemLongClick {
    /**
     * Callback that receives the item a user long-pressed.
     */
    void onItemLongClick(Item item);
}
