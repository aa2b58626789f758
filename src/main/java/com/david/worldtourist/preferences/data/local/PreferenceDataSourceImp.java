/*
 * Keeps the settings in one private SharedPreferences file. Distances and coordinates are stored
 * as floats and item types as a string set. Each getter falls back to a default when nothing was
 * saved, except getCoordinates, which answers null. Every save commits its own editor with apply.
 */
package com.david.worldtourist.preferences.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.david.worldtourist.items.domain.model.GeoCoordinate;
import com.david.worldtourist.items.domain.model.ItemCategory;
import com.david.worldtourist.preferences.data.boundary.PreferenceDataSource;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Preferences kept in the app's SharedPreferences.
 */
public class PreferenceDataSourceImp implements PreferenceDataSource {

    /**
     * Returned for every category that has no saved distance, so a fresh install searches within
     * 10 km everywhere.
     */
    private static final float DEFAULT_DISTANCE = 10;

    /**
     * Starting item types, used when no set has been saved yet.
     */
    private static final Set<String> DEFAULT_ITEM_TYPES = new HashSet<>(Arrays.asList(
            "Music", "Sports", "Arts & Theatre", "Film",
            "museum", "art_gallery", "church", "park", "tourist_attraction"));

    /**
     * Prefix joined to the category's enum name, so EVENTS is stored under "distance_EVENTS" and
     * each category keeps its own distance.
     */
    private static final String DISTANCE = "distance_";
    private static final String ITEM_TYPES = "item_types";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";

    private final SharedPreferences preferences;

    public PreferenceDataSourceImp(Context context) {
        // Every instance built with the same context opens this one file, so all of them see the
        // same stored values.
        preferences = context.getSharedPreferences("worldtourist_preferences", Context.MODE_PRIVATE);
    }

    @Override
    public double getDistance(ItemCategory category) {
        return preferences.getFloat(DISTANCE + category.name(), DEFAULT_DISTANCE);
    }

    @Override
    public void saveDistance(ItemCategory category, double distance) {
        // The cast to float keeps about seven significant digits, so a distance read back may
        // differ slightly from the double that was passed in.
        preferences.edit().putFloat(DISTANCE + category.name(), (float) distance).apply();
    }

    @Override
    public Set<String> getItemTypes() {
        // Copying means a caller can change the returned set without touching the stored set or
        // the shared default.
        return new HashSet<>(preferences.getStringSet(ITEM_TYPES, DEFAULT_ITEM_TYPES));
    }

    @Override
    public void saveItemTypes(Set<String> itemTypes) {
        preferences.edit().putStringSet(ITEM_TYPES, itemTypes).apply();
    }

    @Override
    public GeoCoordinate getCoordinates() {
        // Only the latitude key is checked. The two keys are always written together in
        // saveCoordinates, so when latitude is present, longitude is present too.
        if (!preferences.contains(LATITUDE)) {
            return null;
        }
        return new GeoCoordinate(preferences.getFloat(LATITUDE, 0),
                preferences.getFloat(LONGITUDE, 0));
    }

    @Override
    public void saveCoordinates(GeoCoordinate coordinates) {
        // Both coordinates go into one editor and one apply, so they are stored together rather
        // than as two separate writes.
        preferences.edit()
                .putFloat(LATITUDE, (float) coordinates.getLatitude())
                .putFloat(LONGITUDE, (float) coordinates.getLongitude())
                .apply();
    }
}
