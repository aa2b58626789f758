package com.david.worldtourist.items.domain.usecase;

import android.app.Application;

import com.david.worldtourist.common.data.remote.NetworkClient;
import com.david.worldtourist.items.ItemsFixtures;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.model.ItemCategory;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import stubs.server.ApiServer;

import static com.david.worldtourist.items.ItemsFixtures.CENTRE;
import static com.david.worldtourist.items.ItemsFixtures.names;
import static com.david.worldtourist.items.ItemsFixtures.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GetItemsTest {

    private static ApiServer server;
    private GetItems getItems;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        System.setProperty(NetworkClient.API_HOST_PROPERTY, "http://127.0.0.1:" + server.getPort());
        getItems = new GetItems(ItemsFixtures.repository(RuntimeEnvironment.getApplication()));
    }

    private List<Item> get(double km, ItemCategory category, String keyword, String... types) {
        return run(getItems, new GetItems.RequestValues(CENTRE, km, category,
                new HashSet<>(Arrays.asList(types)), keyword)).response.getItems();
    }

    @Test
    public void eventsAroundThePositionNearestFirst() {
        List<Item> events = get(5, ItemCategory.EVENTS, null);
        assertEquals(8, events.size());
        assertTrue(!names(events).contains("Sitges Film Festival"));
        Item jazz = events.get(0);
        assertEquals("Barcelona Jazz Festival", jazz.getName());
        assertEquals("Palau de la Música Catalana, Carrer Palau de la Música 4-6, Barcelona",
                jazz.getAddress());
        assertEquals(Arrays.asList("music", "jazz"), jazz.getTypes());
        assertEquals("2026-11-07", jazz.getDate());
        assertEquals(41.3875, jazz.getCoordinate().getLatitude(), 1e-9);
    }

    @Test
    public void eventsOfTheTypesAndKeyword() {
        assertEquals(Arrays.asList("FC Barcelona vs Real Madrid",
                "Barça vs Real Madrid Basketball"),
                names(get(5, ItemCategory.EVENTS, null, "sports")));
        assertEquals(Collections.singletonList("Rosalía - World Tour"),
                names(get(5, ItemCategory.EVENTS, "rosal", "music", "sports")));
    }

    @Test
    public void sitesOfTheTypesDescribedByWikipedia() {
        List<Item> sites = get(3, ItemCategory.SITES, null, "church", "food");
        assertEquals(Arrays.asList("Barcelona Cathedral", "Mercat de la Boqueria",
                "Basílica de la Sagrada Família"), names(sites));
        assertEquals("", sites.get(1).getDescription());
        assertTrue(sites.get(2).getDescription().contains("Gaudí"));
        assertTrue(sites.get(2).getPhotos().get(0).startsWith("https://maps.googleapis.com"
                + "/maps/api/place/photo?maxwidth=800&photoreference=ChIJ-sagrada-1"));
        assertEquals(4.8f, sites.get(2).getRating(), 1e-6);
    }

    @Test
    public void unreachableApiAnswersError() {
        System.setProperty(NetworkClient.API_HOST_PROPERTY, "http://127.0.0.1:1");
        String error = run(getItems, new GetItems.RequestValues(CENTRE, 5, ItemCategory.EVENTS,
                null, null)).error;
        assertTrue(error, error.startsWith("Ticketmaster"));
    }

    @Test
    public void searchNarrowsByNameDescriptionAndTypeIgnoringCase() {
        Item opera = ItemsFixtures.item("1", "La Traviata", ItemCategory.EVENTS);
        opera.setTypes(Arrays.asList("arts & theatre", "opera"));
        Item park = ItemsFixtures.item("2", "Park Güell", ItemCategory.SITES);
        park.setDescription("Gardens on Carmel Hill");
        List<Item> all = Arrays.asList(opera, park);
        SearchItems search = new SearchItems();
        assertEquals(Collections.singletonList(opera),
                run(search, new SearchItems.RequestValues(all, "OPERA")).response.getItems());
        assertEquals(Collections.singletonList(park),
                run(search, new SearchItems.RequestValues(all, "carmel")).response.getItems());
        assertEquals(all, run(search, new SearchItems.RequestValues(all, " ")).response.getItems());
    }
}
