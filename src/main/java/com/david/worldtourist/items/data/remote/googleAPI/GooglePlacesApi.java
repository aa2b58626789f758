package com.david.worldtourist.items.data.remote.googleAPI;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.david.worldtourist.common.data.remote.NetworkClient;
import com.david.worldtourist.items.data.boundary.RestApi;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.usecase.GetItems;
import com.david.worldtourist.itemsdetail.domain.usecase.GetItem;

import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Sites from the Google Places API: one nearby search per item type (the API takes one type per
 * request), merged without repeats. Failures are thrown as IllegalStateException.
 */
public class GooglePlacesApi implements RestApi {

    /** Placeholder: the real key is set when the app is published. */
    static final String API_KEY = "GOOGLE_PLACES_API_KEY";

    private static final String PLACES_URL = "https://maps.googleapis.com/maps/api/place/";
    private static final int MAX_RADIUS_M = 50000;
    private static final int PHOTO_WIDTH = 800;

    private final NetworkClient networkClient;
    private final GooglePlacesJSONParser parser;

    public GooglePlacesApi(NetworkClient networkClient, GooglePlacesJSONParser parser) {
        this.networkClient = networkClient;
        this.parser = parser;
    }

    /**
     * @param reference a photo_reference of the API.
     * @return the url of the photo.
     */
    static String photoUrl(String reference) {
        return PLACES_URL + "photo?maxwidth=" + PHOTO_WIDTH + "&photoreference="
                + Uri.encode(reference) + "&key=" + API_KEY;
    }

    @Override
    public List<Item> getItems(@NonNull GetItems.RequestValues requestValues) {
        String url = PLACES_URL + "nearbysearch/json?key=" + API_KEY
                + String.format(Locale.US, "&location=%.6f,%.6f&radius=%d",
                requestValues.getCoordinate().getLatitude(),
                requestValues.getCoordinate().getLongitude(),
                Math.min(MAX_RADIUS_M, Math.round(requestValues.getDistance() * 1000)));
        if (requestValues.getKeyword() != null && !requestValues.getKeyword().isEmpty()) {
            url += "&keyword=" + Uri.encode(requestValues.getKeyword());
        }
        List<String> types = requestValues.getItemTypes().isEmpty()
                ? Collections.singletonList((String) null)
                : new ArrayList<>(requestValues.getItemTypes());
        Map<String, Item> places = new LinkedHashMap<>();
        try {
            for (String type : types) {
                String json = networkClient.get(
                        type == null ? url : url + "&type=" + Uri.encode(type));
                for (Item place : parser.parsePlaces(json)) {
                    if (!places.containsKey(place.getId())) {
                        places.put(place.getId(), place);
                    }
                }
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Google Places: " + e.getMessage(), e);
        }
        return new ArrayList<>(places.values());
    }

    @Override
    public Item getItem(@NonNull GetItem.RequestValues requestValues) {
        try {
            return parser.parseDetails(networkClient.get(PLACES_URL + "details/json?key="
                    + API_KEY + "&place_id=" + Uri.encode(requestValues.getItemId())));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Google Places: " + e.getMessage(), e);
        }
    }
}
