/*
 * Tests the saved-events screen. openSavedEvents saves four event items into the fixture
 * repository, Rock and Rock2 as TO_VISIT and the rest as FAVOURITE. It then starts the app and
 * picks the user-events drawer entry. listsShown waits for the favourites on the first tab, then
 * for the to-visit items on the second, and leaves list set for the deletion steps.
 */
package com.david.worldtourist.useritems.presentation.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import com.david.worldtourist.AppRobot;
import com.david.worldtourist.R;
import com.david.worldtourist.common.presentation.activity.HomeActivity;
import com.david.worldtourist.items.ItemsFixtures;
import com.david.worldtourist.items.data.boundary.ItemsRepository;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.model.ItemCategory;
import com.david.worldtourist.items.domain.model.ItemUserFilter;
import com.david.worldtourist.itemsdetail.domain.usecase.SaveItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserItemsFragmentTest {

    private HomeActivity home;
    private RecyclerView list;

    @Before
    public void openSavedEvents() {
        ItemsRepository repository = ItemsFixtures.repository(RuntimeEnvironment.getApplication());
        for (String name : new String[]{"Opera", "Jazz", "Rock", "Rock2"}) {
            Item item = new Item();
            item.setId(name);
            // Ids must be unique, so the second Rock is saved as Rock2 and only its name loses the
            // 2. The to-visit tab then shows two rows that both read Rock.
            item.setName(name.replace("2", ""));
            item.setCategory(ItemCategory.EVENTS);
            ItemsFixtures.run(new SaveItem(repository), new SaveItem.RequestValues(item,
                    name.startsWith("Rock") ? ItemUserFilter.TO_VISIT : ItemUserFilter.FAVOURITE));
        }
        // Started only after the saves, so the items are already stored when the screen first
        // loads them.
        home = AppRobot.startUnsigned();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_user_events, 0);
    }

    private void listsShown() {
        AppRobot.waitUntil(() -> AppRobot.visibleTexts(home.findViewById(R.id.recycler_view))
                .equals("Opera\n\nJazz\n\n"));
        // The same reference is used after switching tabs, so both tabs are expected to share one
        // recycler view.
        list = home.findViewById(R.id.recycler_view);
        ((TabLayout) home.findViewById(R.id.user_items_tabs)).getTabAt(1).select();
        AppRobot.waitUntil(() -> AppRobot.visibleTexts(list).equals("Rock\n\nRock\n\n"));
    }

    @Test
    public void savedItemsAreListedByList() {
        listsShown();
    }

    @Test
    public void selectedItemsAreDeleted() {
        listsShown();
        // The long click selects the second row. The delete action becoming visible is the sign
        // that selection mode began.
        list.getChildAt(1).performLongClick();
        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        AppRobot.waitUntil(() -> menu.findItem(R.id.action_delete).isVisible());
        assertTrue(list.getChildAt(1).isActivated() && !list.getChildAt(0).isActivated());
        menu.performIdentifierAction(R.id.action_delete, 0);
        AppRobot.waitUntil(() -> AppRobot.visibleTexts(list).equals("Rock\n\n"));
        // Deleting the last row empties the tab, so the no-items text appears and the delete
        // action hides again.
        list.getChildAt(0).performLongClick();
        menu.performIdentifierAction(R.id.action_delete, 0);
        AppRobot.waitUntil(() -> AppRobot.visibleTexts(home.findViewById(R.id.content_frame))
                .contains(home.getString(R.string.user_items_none)));
        assertFalse(menu.findItem(R.id.action_delete).isVisible());
    }
}
