/*
 * Builds Google Places web service URLs, fetches them through the network client and hands the
 * JSON to the parser. A nearby search runs one request per requested place type and merges the
 * results by place id. Details are fetched by id. Network and JSON failures are rethrown as
 * IllegalStateException, which the remote data source turns into callback errors.
 */
package com.david.worldtourist.items.data.remote.googleAPI;

import android.net.Uri;

import com.david.worldtourist.common.data.remote.NetworkClient;
import com.david.worldtourist.items.data.boundary.RestApi;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.usecase.GetItems;
import com.david.worldtourist.itemsdetail.domain.usecase.GetItem;

import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GooglePlacesApi implements RestApi {

    private static final String PLACES_URL = "https://maps.googleapis.com/maps/api/place/";
    private static final String KEY = "&key=GOOGLE_PLACES_API_KEY";

    private final NetworkClient networkClient;
    private final GooglePlacesJSONParser parser;

    public GooglePlacesApi(NetworkClient networkClient, GooglePlacesJSONParser parser) {
        this.networkClient = networkClient;
        this.parser = parser;
    }

    /**
     * The parser also uses this to turn each photo reference into a loadable URL at most 800
     * pixels wide.
     */
    static String photoUrl(String reference) {
        return PLACES_URL + "photo?maxwidth=800&photoreference=" + Uri.encode(reference) + KEY;
    }

    @Override
    public List<Item> getItems(GetItems.RequestValues requestValues) {
        // Locale.US keeps a decimal point in the coordinates on any device locale. The distance
        // times 1000 gives the radius, rounded and capped at 50000: 2.5 gives 2500, and 80 gives
        // 50000.
        String url = PLACES_URL + String.format(Locale.US,
                "nearbysearch/json?location=%.6f,%.6f&radius=%d",
                requestValues.getCoordinate().getLatitude(),
                requestValues.getCoordinate().getLongitude(),
                Math.min(50000, Math.round(requestValues.getDistance() * 1000))) + KEY;
        if (requestValues.getKeyword() != null) {
            url += "&keyword=" + Uri.encode(requestValues.getKeyword());
        }
        // With a linked map, a place found for several types appears once, at its first position,
        // and holds the last copy parsed. An empty type list sends no requests and returns an
        // empty list.
        Map<String, Item> places = new LinkedHashMap<>();
        try {
            for (String type : requestValues.getItemTypes()) {
                for (Item place : parser.parsePlaces(
                        networkClient.get(url + "&type=" + Uri.encode(type)))) {
                    places.put(place.getId(), place);
                }
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
        return new ArrayList<>(places.values());
    }

    @Override
    public Item getItem(GetItem.RequestValues requestValues) {
        try {
            return parser.parseDetails(networkClient.get(PLACES_URL + "details/json?place_id="
                    + Uri.encode(requestValues.getItemId()) + KEY));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
