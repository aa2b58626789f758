package com.david.worldtourist.items.data.remote.wikipediaAPI;

import com.david.worldtourist.items.domain.model.GeoCoordinate;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.model.ItemCategory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Reads the articles of a Wikipedia API answer (geosearch and extracts) as sites.
 */
public class WikipediaJSONParser {

    /**
     * @param json a list=geosearch answer.
     * @return the articles near the position, with id, title and position.
     * @throws JSONException when the answer is malformed or reports an error.
     */
    public List<Item> parseGeoSearch(String json) throws JSONException {
        JSONArray results = query(json).getJSONArray("geosearch");
        List<Item> items = new ArrayList<>();
        for (int i = 0; i < results.length(); i++) {
            JSONObject page = results.getJSONObject(i);
            Item item = article(page);
            item.setCoordinate(new GeoCoordinate(page.getDouble("lat"), page.getDouble("lon")));
            items.add(item);
        }
        return items;
    }

    /**
     * @param json a prop=extracts answer.
     * @return the articles found, with id, title and extract as description; missing pages
     * left out.
     * @throws JSONException when the answer is malformed or reports an error.
     */
    public List<Item> parseExtracts(String json) throws JSONException {
        JSONObject pages = query(json).getJSONObject("pages");
        List<Item> items = new ArrayList<>();
        for (Iterator<String> keys = pages.keys(); keys.hasNext(); ) {
            JSONObject page = pages.getJSONObject(keys.next());
            if (!page.has("missing")) {
                Item item = article(page);
                item.setDescription(page.optString("extract"));
                items.add(item);
            }
        }
        return items;
    }

    private static JSONObject query(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        if (root.has("error")) {
            throw new JSONException(root.getJSONObject("error").optString("info"));
        }
        return root.getJSONObject("query");
    }

    private static Item article(JSONObject page) throws JSONException {
        Item item = new Item();
        item.setCategory(ItemCategory.SITES);
        item.setId(page.getString("pageid"));
        item.setName(page.getString("title"));
        item.setWeb("https://en.wikipedia.org/?curid=" + item.getId());
        return item;
    }
}
