package com.david.worldtourist.itemsdetail.domain.usecase;

import android.app.Application;

import com.david.worldtourist.common.data.remote.NetworkClient;
import com.david.worldtourist.items.ItemsFixtures;
import com.david.worldtourist.items.data.boundary.ItemsRepository;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.model.ItemCategory;
import com.david.worldtourist.items.domain.model.ItemUserFilter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.server.ApiServer;

import static com.david.worldtourist.items.ItemsFixtures.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GetItemTest {

    private static ApiServer server;
    private ItemsRepository repository;
    private GetItem getItem;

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
        repository = ItemsFixtures.repository(RuntimeEnvironment.getApplication());
        repository.cacheItem(null);
        getItem = new GetItem(repository);
    }

    private Item get(String id, ItemCategory category) {
        return run(getItem, new GetItem.RequestValues(id, category)).response.getItem();
    }

    @Test
    public void cachedItemCarriesTheListItIsSavedIn() {
        Item item = ItemsFixtures.item("ChIJ-guell", "Park Güell", ItemCategory.SITES);
        repository.cacheItem(item);
        assertSame(item, run(getItem, null).response.getItem());
        assertEquals(ItemUserFilter.NONE, item.getUserFilter());

        Item copy = ItemsFixtures.item("ChIJ-guell", "Park Güell", ItemCategory.SITES);
        run(new SaveItem(repository), new SaveItem.RequestValues(copy, ItemUserFilter.TO_VISIT));
        assertSame(item, get("ChIJ-guell", ItemCategory.SITES));
        assertEquals(ItemUserFilter.TO_VISIT, item.getUserFilter());
    }

    @Test
    public void remoteItemByIdIsDetailedAndCached() {
        Item site = get("ChIJ-picasso", ItemCategory.SITES);
        assertSame(site, repository.getCachedItem());
        assertEquals("Carrer de Montcada, 15-23, 08003 Barcelona", site.getAddress());
        assertEquals("+34 932 56 30 00", site.getPhone());
        assertEquals("Tuesday: 10:00 AM – 7:00 PM", site.getTimetable());
        assertEquals(3, site.getPhotos().size());
        assertTrue(site.getDescription().startsWith("The Museu Picasso houses"));

        Item event = get("G5vYZ4-traviata", ItemCategory.EVENTS);
        assertEquals("La Traviata", event.getName());
        assertEquals("https://www.ticketmaster.es/event/traviata", event.getTicket());
    }

    @Test
    public void unknownOrMissingItemAnswersError() {
        String error = run(getItem, new GetItem.RequestValues("nope", ItemCategory.SITES)).error;
        assertTrue(error, error.contains("NOT_FOUND"));
        error = run(getItem, new GetItem.RequestValues("nope", ItemCategory.EVENTS)).error;
        assertTrue(error, error.contains("Event not found"));
        assertNotNull(run(getItem, null).error);
    }

    @Test
    public void saveNeedsFavouritesOrToVisit() {
        Item item = ItemsFixtures.item("1", "A", ItemCategory.EVENTS);
        assertNotNull(run(new SaveItem(repository),
                new SaveItem.RequestValues(item, ItemUserFilter.ALL)).error);
        assertEquals(ItemUserFilter.NONE, item.getUserFilter());
    }
}
