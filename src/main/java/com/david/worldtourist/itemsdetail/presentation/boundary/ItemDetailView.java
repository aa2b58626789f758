package com.david.worldtourist.itemsdetail.presentation.boundary;

import com.david.worldtourist.common.presentation.boundary.FragmentView;

/**
 * Implemented by the item detail screen.
 */
public interface ItemDetailView extends FragmentView {
}
