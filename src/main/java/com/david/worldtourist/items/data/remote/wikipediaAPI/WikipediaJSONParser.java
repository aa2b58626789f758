/*
 * Parses the two Wikipedia query responses used by WikipediaApi: a geosearch result into a list of
 * page ids, and a pages map into Items.
 */
package com.david.worldtourist.items.data.remote.wikipediaAPI;

import com.david.worldtourist.items.domain.model.Item;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WikipediaJSONParser {

    public List<String> parseGeoSearch(String json) throws JSONException {
        // query and geosearch are required, so a body missing either throws JSONException; an
        // empty geosearch array gives an empty list.
        JSONArray results = new JSONObject(json).getJSONObject("query").getJSONArray("geosearch");
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < results.length(); i++) {
            ids.add(results.getJSONObject(i).getString("pageid"));
        }
        return ids;
    }

    public List<Item> parseExtracts(String json) throws JSONException {
        JSONObject pages = new JSONObject(json).getJSONObject("query").getJSONObject("pages");
        List<Item> items = new ArrayList<>();
        // The pages object is keyed by page id, and each value becomes one Item with id, title and
        // extract, which is empty when absent. Unlike the Ticketmaster parser, no category, photos
        // or coordinate are set.
        for (Iterator<String> keys = pages.keys(); keys.hasNext(); ) {
            JSONObject page = pages.getJSONObject(keys.next());
            Item item = new Item();
            item.setId(page.getString("pageid"));
            item.setName(page.getString("title"));
            item.setDescription(page.optString("extract"));
            items.add(item);
        }
        return items;
    }
}
