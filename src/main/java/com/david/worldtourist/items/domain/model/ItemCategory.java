/*
 * Lists the two kinds of item the app shows, events and sites; Item defaults to SITES.
 */
package com.david.worldtourist.items.domain.model;

public enum ItemCategory {
    EVENTS,
    SITES
}
