/*
 * Builds a new list that holds only the items whose user filter equals TO_VISIT, keeping their
 * input order. For example, for items marked FAVOURITE, TO_VISIT, TO_VISIT it returns the last
 * two, and the input list is not modified.
 */
package com.david.worldtourist.useritems.domain.usecases.filter;

import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.model.ItemUserFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the items saved in the places to visit.
 */
public class ToVisitFilter implements ItemFilter {
    @Override
    public List<Item> filter(List<Item> unfilteredList) {
        List<Item> items = new ArrayList<>();
        for (Item item : unfilteredList) {
            if (item.getUserFilter() == ItemUserFilter.TO_VISIT) {
                items.add(item);
            }
        }
        return items;
    }
}
