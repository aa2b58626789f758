/*
 * Declares the reads and writes for the user's settings: one distance per item category, one set
 * of item type names and one last position. Each getter answers with what its matching save
 * stored.
 */
package com.david.worldtourist.preferences.data.boundary;

import com.david.worldtourist.items.domain.model.GeoCoordinate;
import com.david.worldtourist.items.domain.model.ItemCategory;

import java.util.Set;

/**
 * The store behind the {@link PreferenceRepository}; distances are in kilometres.
 */
public interface PreferenceDataSource {

    /** The saved distance, a default one when none was saved. */
    double getDistance(ItemCategory category);

    /**
     * Overwrites only the distance of the given category, which getDistance then returns for that
     * category.
     */
    void saveDistance(ItemCategory category, double distance);

    /** The saved types, a default set when none was saved. */
    Set<String> getItemTypes();

    void saveItemTypes(Set<String> itemTypes);

    /** The last saved coordinates, null when none was saved. */
    GeoCoordinate getCoordinates();

    void saveCoordinates(GeoCoordinate coordinates);
}
