/*
 * Builds Ticketmaster event-search request URLs from the request values and turns each JSON
 * response into Item objects through TicketmasterJSONParser. Both public methods share one
 * fetch-and-parse path, events, which downloads the body with the NetworkClient and hands it to
 * the parser.
 */
package com.david.worldtourist.items.data.remote.ticketmasterAPI;

import android.net.Uri;
import android.text.TextUtils;

import com.david.worldtourist.common.data.remote.NetworkClient;
import com.david.worldtourist.items.data.boundary.RestApi;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.usecase.GetItems;
import com.david.worldtourist.itemsdetail.domain.usecase.GetItem;

import org.json.JSONException;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class TicketmasterApi implements RestApi {

    private static final String EVENTS_URL =
            "https://app.ticketmaster.com/discovery/v2/events.json?apikey=TICKETMASTER_API_KEY";

    private final NetworkClient networkClient;
    private final TicketmasterJSONParser parser;

    public TicketmasterApi(NetworkClient networkClient, TicketmasterJSONParser parser) {
        this.networkClient = networkClient;
        this.parser = parser;
    }

    @Override
    public List<Item> getItems(GetItems.RequestValues requestValues) {
        // Locale.US keeps a dot as the decimal separator in latlong whatever the device locale.
        // The radius is rounded up to whole kilometres, so a distance of 2.3 becomes 3. Item types
        // are joined by commas before the whole list is percent-encoded.
        String url = EVENTS_URL + String.format(Locale.US,
                "&latlong=%.6f,%.6f&radius=%d&unit=km&size=50",
                requestValues.getCoordinate().getLatitude(),
                requestValues.getCoordinate().getLongitude(),
                (int) Math.ceil(requestValues.getDistance())) + "&classificationName="
                + Uri.encode(TextUtils.join(",", requestValues.getItemTypes()));
        // The keyword filter is added only when non-null; an empty string still adds an empty
        // keyword parameter.
        if (requestValues.getKeyword() != null) {
            url += "&keyword=" + Uri.encode(requestValues.getKeyword());
        }
        return events(url);
    }

    @Override
    public Item getItem(GetItem.RequestValues requestValues) {
        // Looks up a single event by id and returns the first parsed result; a response with no
        // events leaves an empty list, on which get(0) throws IndexOutOfBoundsException.
        return events(EVENTS_URL + "&id=" + Uri.encode(requestValues.getItemId())).get(0);
    }

    private List<Item> events(String url) {
        try {
            return parser.parseEvents(networkClient.get(url));
        } catch (IOException | JSONException e) {
            // Wrapping keeps the RestApi method signatures free of checked exceptions while the
            // I/O or JSON cause stays attached.
            throw new IllegalStateException(e);
        }
    }
}
