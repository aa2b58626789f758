/*
 * Names twelve fragment kinds; each ordinal follows declaration order, starting with EVENTS at 0.
 */
package com.david.worldtourist.common.presentation.navigation;

public enum FragmentType {
    EVENTS,
    SITES,
    USER_EVENTS,
    USER_SITES,
    ITEM_DETAIL,
    ITEMS_MAP,
    ARITEMS,
    WRITE_MESSAGE,
    PREFERENCES,
    STREET_VIEW,
    WEB,
    REPORT
}
