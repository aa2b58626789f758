package com.david.worldtourist.useritems.domain.usecases;

import android.app.Application;

import com.david.worldtourist.items.ItemsFixtures;
import com.david.worldtourist.items.data.boundary.ItemsRepository;
import com.david.worldtourist.items.domain.model.GeoCoordinate;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.model.ItemCategory;
import com.david.worldtourist.items.domain.model.ItemUserFilter;
import com.david.worldtourist.itemsdetail.domain.usecase.SaveItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.david.worldtourist.items.ItemsFixtures.names;
import static com.david.worldtourist.items.ItemsFixtures.run;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserItemsTest {

    private ItemsRepository repository;

    @Before
    public void setUp() {
        repository = ItemsFixtures.repository(RuntimeEnvironment.getApplication());
    }

    private void save(Item item, ItemUserFilter filter) {
        run(new SaveItem(repository), new SaveItem.RequestValues(item, filter));
    }

    private List<String> list(ItemUserFilter filter, ItemCategory category) {
        return names(run(new GetUserItems(repository),
                new GetUserItems.RequestValues(filter, category)).response.getItems());
    }

    @Test
    public void savedItemsAreListedByListAndCategoryThenDeleted() {
        Item concert = ItemsFixtures.item("e1", "Concert", ItemCategory.EVENTS);
        concert.setCoordinate(new GeoCoordinate(41.38, 2.17));
        concert.setTypes(Arrays.asList("music", "pop"));
        save(concert, ItemUserFilter.FAVOURITE);
        save(ItemsFixtures.item("e2", "Match", ItemCategory.EVENTS), ItemUserFilter.TO_VISIT);
        save(ItemsFixtures.item("s1", "Museum", ItemCategory.SITES), ItemUserFilter.FAVOURITE);

        assertEquals(Collections.singletonList("Concert"),
                list(ItemUserFilter.FAVOURITE, ItemCategory.EVENTS));
        assertEquals(Arrays.asList("Concert", "Match", "Museum"), list(ItemUserFilter.ALL, null));
        Item saved = run(new GetUserItems(repository), new GetUserItems.RequestValues(
                ItemUserFilter.NONE, ItemCategory.EVENTS)).response.getItems().get(0);
        assertEquals(41.38, saved.getCoordinate().getLatitude(), 1e-9);
        assertEquals(Arrays.asList("music", "pop"), saved.getTypes());

        save(concert, ItemUserFilter.TO_VISIT);
        assertEquals(Arrays.asList("Match", "Concert"),
                list(ItemUserFilter.TO_VISIT, ItemCategory.EVENTS));
        assertEquals(3, list(ItemUserFilter.ALL, null).size());

        repository.cacheItem(concert);
        assertEquals(2, run(new DeleteItems(repository), new DeleteItems.RequestValues(
                Arrays.asList("e1", "s1", "unknown"))).response.getDeletedCount());
        assertEquals(Collections.singletonList("Match"), list(ItemUserFilter.ALL, null));
        assertEquals(ItemUserFilter.NONE, concert.getUserFilter());
    }

    @Test
    public void selectedIdsToggleAndClear() {
        run(new UpdateSelectedItemIds(repository), new UpdateSelectedItemIds.RequestValues("a"));
        run(new UpdateSelectedItemIds(repository), new UpdateSelectedItemIds.RequestValues("b"));
        assertEquals(Collections.singletonList("b"), run(new UpdateSelectedItemIds(repository),
                new UpdateSelectedItemIds.RequestValues("a")).response.getItemIds());
        run(new DeleteSelectedItemIds(repository), null);
        assertEquals(Collections.emptyList(),
                run(new GetSelectedItemIds(repository), null).response.getItemIds());
    }
}
