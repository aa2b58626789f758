/*
 * Declares the settings presenter contract: it takes a distance to save for one item category and
 * a set of type strings to save.
 */
package com.david.worldtourist.preferences.presentation.boundary;

import com.david.worldtourist.common.presentation.boundary.BasePresenter;
import com.david.worldtourist.items.domain.model.ItemCategory;

import java.util.Set;

public interface SettingsPresenter<T extends SettingsView> extends BasePresenter<T> {

    void saveDistance(double distance, ItemCategory category);

    void saveTypes(Set<String> types);
}
