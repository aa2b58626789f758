package com.david.worldtourist.items.presentation.component.click;

/**
 * A long click passes only the item name, not the Item.
 */
public interface ItemLongClick {
    void onItemLongClick(String name);
}
