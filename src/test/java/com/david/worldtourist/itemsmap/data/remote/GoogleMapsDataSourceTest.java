package com.david.worldtourist.itemsmap.data.remote;

import static org.junit.Assert.assertEquals;

import com.david.worldtourist.items.domain.model.GeoCoordinate;

import java.util.List;

import org.json.JSONException;
import org.junit.Test;

/**
 * Google's encoded polyline format.
 */
public class GoogleMapsDataSourceTest {

    @Test
    public void decodesGooglesPolylineExample() throws JSONException {
        List<GeoCoordinate> points = GoogleMapsDataSource.decodePolyline("_p~iF~ps|U_ulLnnqC_mqNvxq`@");

        assertEquals(3, points.size());
        assertEquals(38.5, points.get(0).getLatitude(), 1e-9);
        assertEquals(-120.2, points.get(0).getLongitude(), 1e-9);
        assertEquals(40.7, points.get(1).getLatitude(), 1e-9);
        assertEquals(-120.95, points.get(1).getLongitude(), 1e-9);
        assertEquals(43.252, points.get(2).getLatitude(), 1e-9);
        assertEquals(-126.453, points.get(2).getLongitude(), 1e-9);
    }

    @Test(expected = JSONException.class)
    public void cutPolylineIsRefused() throws JSONException {
        GoogleMapsDataSource.decodePolyline("_p~iF~ps|U_ulLnnqC_mqNvxq");
    }
}
