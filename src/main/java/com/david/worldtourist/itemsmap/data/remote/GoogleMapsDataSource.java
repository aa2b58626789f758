/*
 * Fetches a route and a reverse-geocoded address from Google's web services. Each request formats
 * a URL, reads it synchronously through NetworkClient and picks fields from the JSON answer. Each
 * method calls its callback once on the calling thread, either with a result or with the
 * exception's message. IO and JSON failures, including an answer with no routes or no results, end
 * in onError. The route's overview polyline is decoded into coordinates here.
 */
package com.david.worldtourist.itemsmap.data.remote;

import android.support.annotation.NonNull;

import com.david.worldtourist.common.data.remote.NetworkClient;
import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.domain.model.GeoCoordinate;
import com.david.worldtourist.itemsmap.data.boundary.MapsDataSource;
import com.david.worldtourist.itemsmap.domain.model.Route;
import com.david.worldtourist.itemsmap.domain.usecase.GetAddress;
import com.david.worldtourist.itemsmap.domain.usecase.GetRoute;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Routes from the Google Directions API and addresses from the Google Geocoding API.
 */
public class GoogleMapsDataSource implements MapsDataSource {

    private static final String DIRECTIONS_URL =
            "https://maps.googleapis.com/maps/api/directions/json?origin=%s&destination=%s&mode=%s&key=%s";

    private static final String GEOCODE_URL =
            "https://maps.googleapis.com/maps/api/geocode/json?latlng=%s&key=%s";

    private static final String API_KEY = "GOOGLE_MAPS_API_KEY";

    private final NetworkClient networkClient;

    public GoogleMapsDataSource(NetworkClient networkClient) {
        this.networkClient = networkClient;
    }

    @Override
    public void getRoute(@NonNull GetRoute.RequestValues requestValues,
                         @NonNull UseCase.Callback<GetRoute.ResponseValues> callback) {
        // The origin and destination are formatted as lat,lng pairs, and the mode is inserted
        // through %s.
        String url = String.format(DIRECTIONS_URL, latLng(requestValues.getOrigin()),
                latLng(requestValues.getDestination()), requestValues.getMode(), API_KEY);
        try {
            // Only the first route and its first leg are used; the distance and duration are the
            // answer's display texts.
            JSONObject route = new JSONObject(networkClient.get(url)).getJSONArray("routes")
                    .getJSONObject(0);
            JSONObject leg = route.getJSONArray("legs").getJSONObject(0);
            String points = route.getJSONObject("overview_polyline").getString("points");
            callback.onSuccess(new GetRoute.ResponseValues(new Route(decodePolyline(points),
                    leg.getJSONObject("distance").getString("text"),
                    leg.getJSONObject("duration").getString("text"), requestValues.getMode())));
        } catch (IOException | JSONException e) {
            callback.onError(e.getMessage());
        }
    }

    @Override
    public void getAddress(@NonNull GetAddress.RequestValues requestValues,
                           @NonNull UseCase.Callback<GetAddress.ResponseValues> callback) {
        String url = String.format(GEOCODE_URL, latLng(requestValues.getCoordinate()), API_KEY);
        try {
            // Only the first result's formatted address is used.
            String address = new JSONObject(networkClient.get(url)).getJSONArray("results")
                    .getJSONObject(0).getString("formatted_address");
            callback.onSuccess(new GetAddress.ResponseValues(address));
        } catch (IOException | JSONException e) {
            callback.onError(e.getMessage());
        }
    }

    /**
     * Decodes the encoded polyline format. Each point is two values written as 5-bit chunks offset
     * by 63 into printable characters, with the sign in the lowest bit, and each value is a delta
     * from the previous point in units of 1e-5 degrees. For example, '?' decodes to 0, 'A' to 1
     * and '@' to -1, so "A@" yields one point at 0.00001, -0.00001.
     */
    private static List<GeoCoordinate> decodePolyline(String encoded) {
        List<GeoCoordinate> points = new ArrayList<>();
        int index = 0;
        int latitude = 0;
        int longitude = 0;
        int[] value = new int[2];
        while (index < encoded.length()) {
            for (int i = 0; i < 2; i++) {
                int result = 0;
                int shift = 0;
                int b;
                do {
                    // Subtracting 63 removes the printable offset; a chunk of 0x20 or more means
                    // that more chunks follow for the same value.
                    b = encoded.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                // When the low bit is set the value is negative: ~(n) gives -(n+1), so result 1
                // becomes -1 and result 3 becomes -2.
                value[i] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            // The deltas accumulate, so each point is placed relative to the one before it.
            latitude += value[0];
            longitude += value[1];
            points.add(new GeoCoordinate(latitude / 1e5, longitude / 1e5));
        }
        return points;
    }

    private static String latLng(GeoCoordinate coordinate) {
        // Locale.US keeps the decimal separator a dot whatever the device locale, as the URL
        // needs, with six decimals per coordinate.
        return String.format(Locale.US, "%.6f,%.6f",
                coordinate.getLatitude(), coordinate.getLongitude());
    }
}
