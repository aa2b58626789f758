package com.david.worldtourist.items.domain.model;

/**
 * Used to fiter user items preference
 */

public enum ItemUserFilter {
    /**
     * There are four user filter values, and a switch must handle each one.
     */
    NONE,
    FAVOURITE,
    TO_VISIT,
    ALL
}
