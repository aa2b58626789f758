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
     * Kilometres.
     */
    private static final double DEFAULT_DISTANCE = 10;

    /**
     * Event segments of the events API and site types of the places API: one set serves both.
     */
    private static final Set<String> DEFAULT_ITEM_TYPES = new HashSet<>(Arrays.asList(
            "Music", "Sports", "Arts & Theatre", "Film",
            "museum", "art_gallery", "church", "park", "tourist_attraction"));

    private static final String FILE = "worldtourist_preferences";
    private static final String DISTANCE = "distance_";
    private static final String ITEM_TYPES = "item_types";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";

    private final SharedPreferences preferences;

    public PreferenceDataSourceImp(Context context) {
        preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    @Override
    public double getDistance(ItemCategory category) {
        return getDouble(DISTANCE + category.name(), DEFAULT_DISTANCE);
    }

    @Override
    public void saveDistance(ItemCategory category, double distance) {
        preferences.edit().putLong(DISTANCE + category.name(), Double.doubleToLongBits(distance))
                .apply();
    }

    @Override
    public Set<String> getItemTypes() {
        return new HashSet<>(preferences.getStringSet(ITEM_TYPES, DEFAULT_ITEM_TYPES));
    }

    @Override
    public void saveItemTypes(Set<String> itemTypes) {
        preferences.edit().putStringSet(ITEM_TYPES, new HashSet<>(itemTypes)).apply();
    }

    @Override
    public GeoCoordinate getCoordinates() {
        if (!preferences.contains(LATITUDE)) {
            return null;
        }
        return new GeoCoordinate(getDouble(LATITUDE, 0), getDouble(LONGITUDE, 0));
    }

    @Override
    public void saveCoordinates(GeoCoordinate coordinates) {
        preferences.edit()
                .putLong(LATITUDE, Double.doubleToLongBits(coordinates.getLatitude()))
                .putLong(LONGITUDE, Double.doubleToLongBits(coordinates.getLongitude()))
                .apply();
    }

    private double getDouble(String key, double defaultValue) {
        return preferences.contains(key)
                ? Double.longBitsToDouble(preferences.getLong(key, 0)) : defaultValue;
    }
}
