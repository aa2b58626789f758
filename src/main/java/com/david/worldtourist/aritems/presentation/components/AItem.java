/*
 * Wraps a domain item as an AR library item. The location is built once, in the constructor, from
 * the item's latitude and longitude. Later changes to that coordinate therefore do not reach
 * getLocation.
 */
package com.david.worldtourist.aritems.presentation.components;

import com.david.arlocation.aritems.model.ArItem;
import com.david.arlocation.aritems.model.GeoLocation;
import com.david.worldtourist.items.domain.model.Item;

/**
 * An item as the AR library shows it: at the item's position, at ground level.
 */
public class AItem implements ArItem {

    private final Item item;
    private final GeoLocation location;

    public AItem(Item item) {
        this.item = item;
        this.location = new GeoLocation(item.getCoordinate().getLatitude(),
                item.getCoordinate().getLongitude(), 0);
    }

    /**
     * Gives back the wrapped item, so a tapped marker can lead to its domain item.
     */
    public Item getItem() {
        return item;
    }

    @Override
    public GeoLocation getLocation() {
        return location;
    }
}
