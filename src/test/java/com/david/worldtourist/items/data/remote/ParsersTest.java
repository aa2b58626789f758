package com.david.worldtourist.items.data.remote;

import com.david.worldtourist.items.data.remote.googleAPI.GooglePlacesJSONParser;
import com.david.worldtourist.items.data.remote.ticketmasterAPI.TicketmasterJSONParser;
import com.david.worldtourist.items.data.remote.wikipediaAPI.WikipediaJSONParser;
import com.david.worldtourist.items.domain.model.Item;

import org.json.JSONException;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ParsersTest {

    private final TicketmasterJSONParser ticketmaster = new TicketmasterJSONParser();
    private final GooglePlacesJSONParser places = new GooglePlacesJSONParser();
    private final WikipediaJSONParser wikipedia = new WikipediaJSONParser();

    private interface Parse {
        void run() throws JSONException;
    }

    private static void assertFails(String message, Parse parse) {
        try {
            parse.run();
            fail();
        } catch (JSONException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(message));
        }
    }

    @Test
    public void eventTypesAreLowerCaseWithoutUndefinedOrRepeats() throws JSONException {
        List<Item> events = ticketmaster.parseEvents("{\"_embedded\":{\"events\":[{\"id\":\"e\","
                + "\"name\":\"E\",\"classifications\":[{\"segment\":{\"name\":\"Film\"},"
                + "\"genre\":{\"name\":\"Undefined\"}},{\"segment\":{\"name\":\"FILM\"}}]}]}}");
        assertEquals(Arrays.asList("film"), events.get(0).getTypes());
        assertEquals("", events.get(0).getAddress());
        assertTrue(ticketmaster.parseEvents("{\"page\":{\"size\":0}}").isEmpty());
    }

    @Test
    public void ticketmasterErrorsAndMalformedAnswersFail() {
        assertFails("Invalid ApiKey", () -> ticketmaster.parseEvents(
                "{\"fault\":{\"faultstring\":\"Invalid ApiKey\"}}"));
        assertFails("", () -> ticketmaster.parseEvents("<html>"));
    }

    @Test
    public void placesStatusRules() throws JSONException {
        assertTrue(places.parsePlaces("{\"status\":\"ZERO_RESULTS\",\"results\":[]}").isEmpty());
        assertFails("REQUEST_DENIED bad key", () -> places.parsePlaces(
                "{\"status\":\"REQUEST_DENIED\",\"error_message\":\"bad key\"}"));
        assertFails("NOT_FOUND", () -> places.parseDetails("{\"status\":\"NOT_FOUND\"}"));
        assertFails("", () -> places.parsePlaces("{\"results\":[]}"));
        Item place = places.parseDetails("{\"status\":\"OK\",\"result\":{\"place_id\":\"p\","
                + "\"name\":\"P\",\"geometry\":{\"location\":{\"lat\":1,\"lng\":2}},"
                + "\"vicinity\":\"short\",\"formatted_address\":\"long\",\"opening_hours\":"
                + "{\"weekday_text\":[\"Mon\",\"Tue\"]}}}");
        assertEquals("long", place.getAddress());
        assertEquals("Mon\nTue", place.getTimetable());
        assertEquals(0f, place.getRating(), 0);
    }

    @Test
    public void wikipediaSkipsMissingPagesAndFailsOnErrors() throws JSONException {
        List<Item> pages = wikipedia.parseExtracts("{\"query\":{\"pages\":{\"1\":{\"pageid\":1,"
                + "\"title\":\"T\",\"extract\":\"X\"},\"2\":{\"pageid\":2,\"missing\":\"\"}}}}");
        assertEquals(1, pages.size());
        assertEquals("X", pages.get(0).getDescription());
        assertEquals("https://en.wikipedia.org/?curid=1", pages.get(0).getWeb());
        assertFails("Invalid coordinate", () -> wikipedia.parseGeoSearch(
                "{\"error\":{\"code\":\"badcoord\",\"info\":\"Invalid coordinate\"}}"));
        assertFails("", () -> wikipedia.parseGeoSearch("{\"query\":{}}"));
    }
}
