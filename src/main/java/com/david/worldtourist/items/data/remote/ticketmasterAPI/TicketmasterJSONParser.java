/*
 * Converts a Ticketmaster event-search JSON body into EVENTS-category Items. It takes the id,
 * name, link, description, photos, start date and time, lowercased classification types, a venue
 * address and coordinates from each event. Missing optional sections are read through object,
 * which yields an empty JSONObject instead of null, so the parser never needs null checks for
 * nested data.
 */
package com.david.worldtourist.items.data.remote.ticketmasterAPI;

import com.david.worldtourist.items.domain.model.GeoCoordinate;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.model.ItemCategory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TicketmasterJSONParser {

    public List<Item> parseEvents(String json) throws JSONException {
        // A missing _embedded section gives an empty object and a missing events array gives null,
        // so the loop runs zero times and an empty list comes back.
        JSONArray events = object(new JSONObject(json), "_embedded").optJSONArray("events");
        List<Item> items = new ArrayList<>();
        for (int i = 0; events != null && i < events.length(); i++) {
            items.add(parseEvent(events.getJSONObject(i)));
        }
        return items;
    }

    private static Item parseEvent(JSONObject event) throws JSONException {
        Item item = new Item();
        item.setCategory(ItemCategory.EVENTS);
        // The id and name are read with getString, so an event lacking either throws JSONException
        // and aborts the whole parse.
        item.setId(event.getString("id"));
        item.setName(event.getString("name"));
        item.setTicket(event.optString("url"));
        // The description falls back from info to pleaseNote, and then to the empty string that
        // optString returns by default.
        item.setDescription(event.optString("info", event.optString("pleaseNote")));
        JSONArray images = event.optJSONArray("images");
        for (int i = 0; images != null && i < images.length(); i++) {
            item.getPhotos().add(images.getJSONObject(i).getString("url"));
        }
        // The first image URL doubles as the icon; when there are no images the icon is left
        // unset.
        if (!item.getPhotos().isEmpty()) {
            item.setIconUrl(item.getPhotos().get(0));
        }
        // A missing dates or start object yields an empty object, so the date and time become
        // empty strings.
        JSONObject start = object(event, "dates", "start");
        item.setDate(start.optString("localDate"));
        item.setTime(start.optString("localTime"));
        JSONArray classifications = event.optJSONArray("classifications");
        for (int i = 0; classifications != null && i < classifications.length(); i++) {
            // Both the segment name and the genre name of every classification become types; for
            // example, segment Music with genre Rock adds music and rock.
            addType(item, object(classifications.getJSONObject(i), "segment"));
            addType(item, object(classifications.getJSONObject(i), "genre"));
        }
        JSONArray venues = object(event, "_embedded").optJSONArray("venues");
        // Only the first venue is used. An absent venues array gives an empty object and so an
        // empty address, while an empty array makes getJSONObject(0) throw JSONException.
        JSONObject venue = venues == null ? new JSONObject() : venues.getJSONObject(0);
        StringBuilder address = new StringBuilder(venue.optString("name"));
        for (String part : new String[]{object(venue, "address").optString("line1"),
                object(venue, "city").optString("name")}) {
            // A separator is written only between two non-empty pieces. Name A, an empty line1 and
            // city B give "A, B", and no name with city B gives "B".
            address.append(part.isEmpty() || address.length() == 0 ? "" : ", ").append(part);
        }
        item.setAddress(address.toString());
        JSONObject location = venue.optJSONObject("location");
        // The coordinate is set only when a location object exists, and then both latitude and
        // longitude must be present or getDouble throws.
        if (location != null) {
            item.setCoordinate(new GeoCoordinate(location.getDouble("latitude"),
                    location.getDouble("longitude")));
        }
        return item;
    }

    private static void addType(Item item, JSONObject classification) {
        // Locale.ROOT keeps lowercasing independent of the device locale. Empty names, the literal
        // "undefined" and types already on the item are skipped, so a genre repeated across
        // classifications is stored once.
        String type = classification.optString("name").toLowerCase(Locale.ROOT);
        if (!type.isEmpty() && !type.equals("undefined") && !item.getTypes().contains(type)) {
            item.getTypes().add(type);
        }
    }

    /**
     * Walks the keys in order and returns a fresh empty object as soon as one step is missing, so
     * callers can chain opt calls safely. With no keys, the parent itself is returned.
     */
    private static JSONObject object(JSONObject parent, String... path) {
        for (String key : path) {
            parent = parent.optJSONObject(key);
            if (parent == null) {
                return new JSONObject();
            }
        }
        return parent;
    }
}
