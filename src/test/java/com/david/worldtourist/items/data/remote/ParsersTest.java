/*
 * Checks the places and events JSON parsers on hand-written payloads. A place's address comes from
 * its vicinity, and its weekday opening hours are joined with newlines. An event's address joins
 * the venue name, street line and city with commas. Responses with no results give empty lists,
 * while a places error status or truncated JSON must throw JSONException.
 */
package com.david.worldtourist.items.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.david.worldtourist.items.data.remote.googleAPI.GooglePlacesJSONParser;
import com.david.worldtourist.items.data.remote.ticketmasterAPI.TicketmasterJSONParser;
import com.david.worldtourist.items.domain.model.Item;

import org.json.JSONException;
import org.junit.Test;

public class ParsersTest {

    private final GooglePlacesJSONParser places = new GooglePlacesJSONParser();
    private final TicketmasterJSONParser events = new TicketmasterJSONParser();

    @Test
    public void placesTakeTheVicinityAndJoinTheTimetableAndNoResultsIsEmpty() throws Exception {
        // The payloads use single quotes and unquoted keys, which the lenient org.json parser
        // accepts.
        Item item = places.parsePlaces("{status:'OK',results:[{place_id:'p',name:'N',"
                + "geometry:{location:{lat:1,lng:2}},vicinity:'Street 1',"
                + "opening_hours:{weekday_text:['Mon','Tue']}}]}").get(0);
        assertEquals("Street 1", item.getAddress());
        assertEquals("Mon\nTue", item.getTimetable());
        // A delta of 0 demands the exact longitude, the lng of 2 in the payload.
        assertEquals(2, item.getCoordinate().getLongitude(), 0);
        assertTrue(places.parsePlaces("{status:'ZERO_RESULTS',results:[]}").isEmpty());
    }

    @Test
    public void eventsJoinTheVenueAddressAndNoEventsIsEmpty() throws Exception {
        Item item = events.parseEvents("{_embedded:{events:[{id:'e',name:'E',dates:{start:{"
                + "localDate:'2026-01-02'}},_embedded:{venues:[{name:'Hall',"
                + "address:{line1:'Street 1'},city:{name:'Town'}}]}}]}}").get(0);
        assertEquals("Hall, Street 1, Town", item.getAddress());
        assertEquals("2026-01-02", item.getDate());
        // A response without the _embedded key stands for no events and must yield an empty list
        // rather than an exception.
        assertTrue(events.parseEvents("{page:{totalElements:0}}").isEmpty());
    }

    @Test
    public void anErrorStatusOrBrokenJsonFails() {
        for (String json : new String[]{"{status:'REQUEST_DENIED',error_message:'key'}", "{"}) {
            try {
                places.parsePlaces(json);
                fail(json);
            } catch (JSONException expected) {
                // The one-character input "{" has length 1, so any JSONException passes for it;
                // the error-status payload must instead put its status at the start of the
                // message.
                assertTrue(json.length() < 2 || expected.getMessage().startsWith("REQUEST_DENIED"));
            }
        }
    }
}
