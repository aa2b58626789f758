/*
 * Pass-through filter that keeps every item.
 */
package com.david.worldtourist.useritems.domain.usecases.filter;

import com.david.worldtourist.items.domain.model.Item;

import java.util.List;

public class NoneFilter implements ItemFilter{
    @Override
    public List<Item> filter(List<Item> unfilteredList) {
        // Returns the argument itself, not a copy.
        return unfilteredList;
    }
}
