package stubs.server;

import com.david.worldtourist.common.data.remote.NetworkClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ApiServerTest {

    private static ApiServer server;
    private final NetworkClient client = new NetworkClient();

    @BeforeClass
    public static void start() throws Exception {
        server = ApiServer.start(0);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private JSONObject get(String pathAndQuery) throws Exception {
        return new JSONObject(client.get("http://127.0.0.1:" + server.getPort() + pathAndQuery));
    }

    private int places(String query) throws Exception {
        return get("/maps/api/place/nearbysearch/json?location=41.387,2.17" + query)
                .getJSONArray("results").length();
    }

    @Test
    public void placesAreFilteredByRadiusTypeAndKeyword() throws Exception {
        assertEquals(11, places("&radius=50000"));
        assertEquals(5, places("&radius=1000"));
        assertEquals(3, places("&radius=50000&type=church&keyword=a"));
        assertEquals(3, places("&radius=50000&keyword=PASSEIG"));
        assertEquals("INVALID_REQUEST", get("/maps/api/place/nearbysearch/json?radius=5")
                .getString("status"));
    }

    @Test
    public void eventsAreFilteredByClassificationAndUnit() throws Exception {
        String url = "/discovery/v2/events.json?latlong=41.387,2.17&classificationName=Music";
        assertEquals(3, get(url + "&radius=5&unit=km").getJSONObject("_embedded")
                .getJSONArray("events").length());
        assertEquals(4, get(url).getJSONObject("_embedded").getJSONArray("events").length());
        assertTrue(!get(url + "&radius=1&unit=km&keyword=opera").has("_embedded"));
    }

    @Test
    public void routeIsComputedFromThePositions() throws Exception {
        String route = "/maps/api/directions/json?origin=41.387,2.17&destination=41.4036,2.1744";
        JSONObject leg = get(route).getJSONArray("routes").getJSONObject(0)
                .getJSONArray("legs").getJSONObject(0);
        int metres = leg.getJSONObject("distance").getInt("value");
        assertTrue(String.valueOf(metres), metres > 1850 && metres < 1900);
        assertEquals("1.9 km", leg.getJSONObject("distance").getString("text"));
        int walking = get(route + "&mode=walking").getJSONArray("routes").getJSONObject(0)
                .getJSONArray("legs").getJSONObject(0).getJSONObject("duration").getInt("value");
        assertEquals(6 * leg.getJSONObject("duration").getInt("value"), walking, 6);
        assertEquals("Carrer de Mallorca, 401, 08013 Barcelona", leg.getString("end_address"));
        assertEquals("NOT_FOUND", get("/maps/api/directions/json?origin=x").getString("status"));
    }

    @Test
    public void addressIsTheNearestPlaceOne() throws Exception {
        assertEquals("La Rambla 35, Barcelona", get("/maps/api/geocode/json?latlng=41.3794,2.1747")
                .getJSONArray("results").getJSONObject(0).getString("formatted_address"));
    }

    @Test
    public void wikipediaGeosearchAndExtracts() throws Exception {
        JSONArray pages = get("/w/api.php?action=query&list=geosearch&gscoord=41.387%7C2.17"
                + "&gsradius=1000").getJSONObject("query").getJSONArray("geosearch");
        assertEquals(4, pages.length());
        JSONObject found = get("/w/api.php?action=query&prop=extracts&pageids=1004%7C9")
                .getJSONObject("query").getJSONObject("pages");
        assertTrue(found.getJSONObject("1004").getString("extract").contains("Picasso"));
        assertTrue(found.getJSONObject("9").has("missing"));
        assertTrue(get("/w/api.php?action=query").has("error"));
    }

    @Test
    public void reportsAreKeptAndListed() throws Exception {
        String url = "http://127.0.0.1:" + server.getPort() + "/report";
        client.post(url, "{\"text\":\"wrong address\"}");
        assertEquals("wrong address", new JSONArray(client.get(url)).getJSONObject(0)
                .getString("text"));
    }
}
