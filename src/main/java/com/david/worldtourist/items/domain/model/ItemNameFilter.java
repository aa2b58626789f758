package com.david.worldtourist.items.domain.model;

/**
 * Used to filter items names
 */

public enum ItemNameFilter {
    /**
     * SINGLE and PLURAL are the only values, so a switch must cover both.
     */
    SINGLE,
    PLURAL
}
