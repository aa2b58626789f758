package com.david.worldtourist.items.data.remote.ticketmasterAPI;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.david.worldtourist.common.data.remote.NetworkClient;
import com.david.worldtourist.items.data.boundary.RestApi;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.usecase.GetItems;
import com.david.worldtourist.itemsdetail.domain.usecase.GetItem;

import org.json.JSONException;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Events from the Ticketmaster Discovery API. Failures are thrown as IllegalStateException.
 */
public class TicketmasterApi implements RestApi {

    /** Placeholder: the real key is set when the app is published. */
    static final String API_KEY = "TICKETMASTER_API_KEY";

    private static final String EVENTS_URL =
            "https://app.ticketmaster.com/discovery/v2/events.json?apikey=" + API_KEY;
    private static final int PAGE_SIZE = 50;

    private final NetworkClient networkClient;
    private final TicketmasterJSONParser parser;

    public TicketmasterApi(NetworkClient networkClient, TicketmasterJSONParser parser) {
        this.networkClient = networkClient;
        this.parser = parser;
    }

    @Override
    public List<Item> getItems(@NonNull GetItems.RequestValues requestValues) {
        StringBuilder url = new StringBuilder(EVENTS_URL)
                .append("&latlong=").append(String.format(Locale.US, "%.6f,%.6f",
                        requestValues.getCoordinate().getLatitude(),
                        requestValues.getCoordinate().getLongitude()))
                .append("&radius=").append((int) Math.ceil(requestValues.getDistance()))
                .append("&unit=km&size=").append(PAGE_SIZE);
        if (!requestValues.getItemTypes().isEmpty()) {
            StringBuilder names = new StringBuilder();
            for (String type : requestValues.getItemTypes()) {
                names.append(names.length() == 0 ? "" : ",").append(type);
            }
            url.append("&classificationName=").append(Uri.encode(names.toString()));
        }
        if (requestValues.getKeyword() != null && !requestValues.getKeyword().isEmpty()) {
            url.append("&keyword=").append(Uri.encode(requestValues.getKeyword()));
        }
        return events(url.toString());
    }

    @Override
    public Item getItem(@NonNull GetItem.RequestValues requestValues) {
        List<Item> events = events(EVENTS_URL + "&id=" + Uri.encode(requestValues.getItemId()));
        if (events.isEmpty()) {
            throw new IllegalStateException("Event not found");
        }
        return events.get(0);
    }

    private List<Item> events(String url) {
        try {
            return parser.parseEvents(networkClient.get(url));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Ticketmaster: " + e.getMessage(), e);
        }
    }
}
