package com.david.worldtourist.items.data.remote.wikipediaAPI;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.david.worldtourist.common.data.remote.NetworkClient;
import com.david.worldtourist.items.data.boundary.RestApi;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.usecase.GetItems;
import com.david.worldtourist.itemsdetail.domain.usecase.GetItem;

import org.json.JSONException;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Wikipedia articles near a position (geosearch), with the introduction of each (extracts) as
 * description. Failures are thrown as IllegalStateException.
 */
public class WikipediaApi implements RestApi {

    private static final String API_URL =
            "https://en.wikipedia.org/w/api.php?format=json&action=query";
    private static final int MAX_RADIUS_M = 10000;
    /** The API gives at most 20 introductions per request. */
    private static final int MAX_ARTICLES = 20;

    private final NetworkClient networkClient;
    private final WikipediaJSONParser parser;

    public WikipediaApi(NetworkClient networkClient, WikipediaJSONParser parser) {
        this.networkClient = networkClient;
        this.parser = parser;
    }

    @Override
    public List<Item> getItems(@NonNull GetItems.RequestValues requestValues) {
        try {
            List<Item> articles = parser.parseGeoSearch(networkClient.get(API_URL
                    + "&list=geosearch&gslimit=" + MAX_ARTICLES + "&gscoord=" + Uri.encode(
                    String.format(Locale.US, "%.6f|%.6f",
                            requestValues.getCoordinate().getLatitude(),
                            requestValues.getCoordinate().getLongitude()))
                    + "&gsradius=" + Math.max(10,
                    Math.min(MAX_RADIUS_M, Math.round(requestValues.getDistance() * 1000)))));
            if (articles.isEmpty()) {
                return articles;
            }
            StringBuilder ids = new StringBuilder();
            for (Item article : articles) {
                ids.append(ids.length() == 0 ? "" : "|").append(article.getId());
            }
            Map<String, String> extracts = new HashMap<>();
            String json = networkClient.get(extractsUrl(ids.toString()));
            for (Item extract : parser.parseExtracts(json)) {
                extracts.put(extract.getId(), extract.getDescription());
            }
            for (Item article : articles) {
                if (extracts.containsKey(article.getId())) {
                    article.setDescription(extracts.get(article.getId()));
                }
            }
            return articles;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Wikipedia: " + e.getMessage(), e);
        }
    }

    @Override
    public Item getItem(@NonNull GetItem.RequestValues requestValues) {
        List<Item> articles;
        try {
            articles = parser.parseExtracts(
                    networkClient.get(extractsUrl(requestValues.getItemId())));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Wikipedia: " + e.getMessage(), e);
        }
        if (articles.isEmpty()) {
            throw new IllegalStateException("Wikipedia: article not found");
        }
        return articles.get(0);
    }

    private static String extractsUrl(String pageIds) {
        return API_URL + "&prop=extracts&exintro=1&explaintext=1&exlimit=" + MAX_ARTICLES
                + "&pageids=" + Uri.encode(pageIds);
    }
}
