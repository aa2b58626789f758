package com.david.worldtourist.itemsmap.presentation.boundary;

import com.david.worldtourist.common.presentation.boundary.FragmentView;

/**
 * Implemented by the items map screen.
 */
public interface ItemsMapView extends FragmentView {
}
