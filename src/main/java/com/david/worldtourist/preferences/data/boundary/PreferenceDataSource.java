package com.david.worldtourist.preferences.data.boundary;

import com.david.worldtourist.items.domain.model.GeoCoordinate;
import com.david.worldtourist.items.domain.model.ItemCategory;

import java.util.Set;

/**
 * Interface of the store behind the {@link PreferenceRepository}.
 */
public interface PreferenceDataSource {

    /**
     * Gets the search distance of a category.
     *
     * @param category the item category.
     * @return the distance in kilometres, a default one when none was saved.
     */
    double getDistance(ItemCategory category);

    /**
     * Saves the search distance of a category.
     *
     * @param category the item category.
     * @param distance the distance in kilometres.
     */
    void saveDistance(ItemCategory category, double distance);

    /**
     * Gets the item types to search.
     *
     * @return the saved types, a default set when none was saved.
     */
    Set<String> getItemTypes();

    /**
     * Saves the item types to search.
     *
     * @param itemTypes the types.
     */
    void saveItemTypes(Set<String> itemTypes);

    /**
     * Gets the last saved coordinates.
     *
     * @return the coordinates, null when none was saved.
     */
    GeoCoordinate getCoordinates();

    /**
     * Saves the last coordinates.
     *
     * @param coordinates the coordinates.
     */
    void saveCoordinates(GeoCoordinate coordinates);
}
