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

/**
 * Reads the events of a Ticketmaster Discovery API answer.
 */
public class TicketmasterJSONParser {

    private static final String UNDEFINED = "undefined";

    /**
     * @param json an events.json answer.
     * @return its events, none when it has no "_embedded" part.
     * @throws JSONException when the answer is malformed or reports an error.
     */
    public List<Item> parseEvents(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        if (root.has("fault")) {
            throw new JSONException(root.getJSONObject("fault").optString("faultstring"));
        }
        if (root.has("errors")) {
            throw new JSONException(root.getJSONArray("errors").getJSONObject(0)
                    .optString("detail"));
        }
        List<Item> items = new ArrayList<>();
        JSONObject embedded = root.optJSONObject("_embedded");
        if (embedded == null) {
            return items;
        }
        JSONArray events = embedded.getJSONArray("events");
        for (int i = 0; i < events.length(); i++) {
            items.add(parseEvent(events.getJSONObject(i)));
        }
        return items;
    }

    private Item parseEvent(JSONObject event) throws JSONException {
        Item item = new Item();
        item.setCategory(ItemCategory.EVENTS);
        item.setId(event.getString("id"));
        item.setName(event.getString("name"));
        item.setTicket(event.optString("url"));
        item.setDescription(event.optString("info", event.optString("pleaseNote")));
        JSONArray images = event.optJSONArray("images");
        for (int i = 0; images != null && i < images.length(); i++) {
            item.getPhotos().add(images.getJSONObject(i).getString("url"));
        }
        if (!item.getPhotos().isEmpty()) {
            item.setIconUrl(item.getPhotos().get(0));
        }
        JSONObject start = event.optJSONObject("dates") == null ? null
                : event.getJSONObject("dates").optJSONObject("start");
        if (start != null) {
            item.setDate(start.optString("localDate"));
            item.setTime(start.optString("localTime"));
        }
        JSONArray classifications = event.optJSONArray("classifications");
        for (int i = 0; classifications != null && i < classifications.length(); i++) {
            JSONObject classification = classifications.getJSONObject(i);
            addType(item, classification.optJSONObject("segment"));
            addType(item, classification.optJSONObject("genre"));
        }
        JSONObject embedded = event.optJSONObject("_embedded");
        JSONArray venues = embedded == null ? null : embedded.optJSONArray("venues");
        if (venues != null && venues.length() > 0) {
            parseVenue(item, venues.getJSONObject(0));
        }
        return item;
    }

    /**
     * Types are the segment and genre names in lower case, without "Undefined" or repeats.
     */
    private static void addType(Item item, JSONObject classification) {
        if (classification == null) {
            return;
        }
        String type = classification.optString("name").toLowerCase(Locale.ROOT);
        if (!type.isEmpty() && !type.equals(UNDEFINED) && !item.getTypes().contains(type)) {
            item.getTypes().add(type);
        }
    }

    private static void parseVenue(Item item, JSONObject venue) throws JSONException {
        StringBuilder address = new StringBuilder(venue.optString("name"));
        JSONObject line = venue.optJSONObject("address");
        append(address, line == null ? "" : line.optString("line1"));
        JSONObject city = venue.optJSONObject("city");
        append(address, city == null ? "" : city.optString("name"));
        item.setAddress(address.toString());
        JSONObject location = venue.optJSONObject("location");
        if (location != null) {
            item.setCoordinate(new GeoCoordinate(Double.parseDouble(location.getString("latitude")),
                    Double.parseDouble(location.getString("longitude"))));
        }
    }

    private static void append(StringBuilder address, String part) {
        if (!part.isEmpty()) {
            address.append(address.length() == 0 ? "" : ", ").append(part);
        }
    }
}
