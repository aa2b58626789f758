/*
 * Finds Wikipedia articles near a coordinate in two requests. A geosearch query returns page ids,
 * and an extracts query for those ids returns titles and plain-text intros that the parser turns
 * into Items. getItem skips the first step and asks for extracts of one page id directly.
 */
package com.david.worldtourist.items.data.remote.wikipediaAPI;

import android.net.Uri;
import android.text.TextUtils;

import com.david.worldtourist.common.data.remote.NetworkClient;
import com.david.worldtourist.items.data.boundary.RestApi;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.usecase.GetItems;
import com.david.worldtourist.itemsdetail.domain.usecase.GetItem;

import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WikipediaApi implements RestApi {

    private static final String API_URL =
            "https://en.wikipedia.org/w/api.php?format=json&action=query";

    private final NetworkClient networkClient;
    private final WikipediaJSONParser parser;

    public WikipediaApi(NetworkClient networkClient, WikipediaJSONParser parser) {
        this.networkClient = networkClient;
        this.parser = parser;
    }

    @Override
    public List<Item> getItems(GetItems.RequestValues requestValues) {
        // %% emits a literal percent, so latitude and longitude are separated by %7C. The radius
        // in metres is distance times 1000, rounded and clamped to 10..10000; for example, 2.5
        // gives 2500, 0.004 gives 10 and 50 gives 10000.
        String url = API_URL + String.format(Locale.US,
                "&list=geosearch&gslimit=20&gscoord=%.6f%%7C%.6f&gsradius=%d",
                requestValues.getCoordinate().getLatitude(),
                requestValues.getCoordinate().getLongitude(),
                Math.max(10, Math.min(10000, Math.round(requestValues.getDistance() * 1000))));
        List<String> ids;
        try {
            ids = parser.parseGeoSearch(networkClient.get(url));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
        // With no ids the second request is skipped and an empty list is returned. Otherwise the
        // ids are joined by a pipe; gslimit and exlimit are both 20, so every id found fits in one
        // extracts request.
        return ids.isEmpty() ? new ArrayList<Item>() : extracts(TextUtils.join("|", ids));
    }

    @Override
    public Item getItem(GetItem.RequestValues requestValues) {
        // The item id is sent as the pageids value; if the response has no pages, get(0) throws
        // IndexOutOfBoundsException.
        return extracts(requestValues.getItemId()).get(0);
    }

    private List<Item> extracts(String pageIds) {
        try {
            // exintro and explaintext ask for only the intro section as plain text, which becomes
            // the item description.
            return parser.parseExtracts(networkClient.get(API_URL + "&prop=extracts&exintro=1"
                    + "&explaintext=1&exlimit=20&pageids=" + Uri.encode(pageIds)));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
