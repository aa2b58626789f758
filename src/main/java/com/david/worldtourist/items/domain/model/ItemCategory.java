package com.david.worldtourist.items.domain.model;

/**
 * Category of an item: events come from the events API, sites from the places APIs.
 */
public enum ItemCategory {
    EVENTS,
    SITES
}
