/*
 * Turns Places JSON into Item objects. parsePlaces reads the results array of a search, and
 * parseDetails reads the single result of a details request. Both pass through checked first,
 * which rejects error statuses. parsePlace maps one place object: id, name and location are
 * required, and the other fields default to empty.
 */
package com.david.worldtourist.items.data.remote.googleAPI;

import com.david.worldtourist.items.domain.model.GeoCoordinate;
import com.david.worldtourist.items.domain.model.Item;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class GooglePlacesJSONParser {

    public List<Item> parsePlaces(String json) throws JSONException {
        // A missing results array gives an empty list rather than an error.
        JSONArray results = checked(json).optJSONArray("results");
        List<Item> items = new ArrayList<>();
        for (int i = 0; results != null && i < results.length(); i++) {
            items.add(parsePlace(results.getJSONObject(i)));
        }
        return items;
    }

    public Item parseDetails(String json) throws JSONException {
        return parsePlace(checked(json).getJSONObject("result"));
    }

    private static JSONObject checked(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        String status = root.getString("status");
        if (!status.equals("OK") && !status.equals("ZERO_RESULTS")) {
            // Any other status becomes a JSONException carrying the status and the service's error
            // message, if one was sent.
            throw new JSONException(status + " " + root.optString("error_message"));
        }
        return root;
    }

    private static Item parsePlace(JSONObject place) throws JSONException {
        Item item = new Item();
        item.setId(place.getString("place_id"));
        item.setName(place.getString("name"));
        JSONObject location = place.getJSONObject("geometry").getJSONObject("location");
        item.setCoordinate(new GeoCoordinate(location.getDouble("lat"), location.getDouble("lng")));
        // Prefers formatted_address, then vicinity, then an empty string.
        item.setAddress(place.optString("formatted_address", place.optString("vicinity")));
        item.setIconUrl(place.optString("icon"));
        item.setPhone(place.optString("formatted_phone_number"));
        item.setWeb(place.optString("website"));
        JSONArray types = place.optJSONArray("types");
        for (int i = 0; types != null && i < types.length(); i++) {
            item.getTypes().add(types.getString(i));
        }
        JSONArray photos = place.optJSONArray("photos");
        for (int i = 0; photos != null && i < photos.length(); i++) {
            item.getPhotos().add(GooglePlacesApi.photoUrl(
                    photos.getJSONObject(i).getString("photo_reference")));
        }
        JSONObject hours = place.optJSONObject("opening_hours");
        JSONArray days = hours == null ? null : hours.optJSONArray("weekday_text");
        StringBuilder timetable = new StringBuilder();
        for (int i = 0; days != null && i < days.length(); i++) {
            // Weekday lines are joined with newlines, with none before the first. A place without
            // opening hours gets an empty timetable.
            timetable.append(i == 0 ? "" : "\n").append(days.getString(i));
        }
        item.setTimetable(timetable.toString());
        return item;
    }
}
