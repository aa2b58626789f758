/*
 * Tests the item detail screen in an unsigned home activity and offers public helpers that the map
 * and message tests reuse. openDetail runs GetItem through the fixture repository, navigates to
 * the detail screen and waits until its view shows a name. The Before method opens a site this way
 * for every test. Tests cover the shown fields, photo dots, empty rating and reviews, and adding
 * the item to and removing it from the user's lists. They also cover the web and street-view links
 * with review listeners removed, the sign-in prompt for reviews, and an offline event without
 * reviews.
 */
package com.david.worldtourist.itemsdetail.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.david.worldtourist.AppRobot;
import com.david.worldtourist.R;
import com.david.worldtourist.common.presentation.activity.HomeActivity;
import com.david.worldtourist.common.presentation.navigation.FragmentType;
import com.david.worldtourist.common.presentation.navigation.Navigator;
import com.david.worldtourist.common.presentation.view.WebFragment;
import com.david.worldtourist.items.ItemsFixtures;
import com.david.worldtourist.items.domain.model.ItemCategory;
import com.david.worldtourist.items.domain.model.ItemUserFilter;
import com.david.worldtourist.itemsdetail.domain.usecase.GetItem;
import com.david.worldtourist.itemsmap.presentation.view.StreetViewFragment;
import com.google.firebase.database.FirebaseDatabase;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ItemDetailFragmentTest {

    private HomeActivity home;
    private ItemDetailFragment detail;

    /**
     * GetItem runs synchronously and its callback result is ignored; navigation comes after it, so
     * the detail screen opens once that run is done. The wait checks the name text, so callers get
     * a fragment whose views are filled.
     */
    public static ItemDetailFragment openDetail(HomeActivity home, String id,
                                                ItemCategory category) {
        ItemsFixtures.run(new GetItem(ItemsFixtures.repository(home)),
                new GetItem.RequestValues(id, category));
        home.getNavigator().navigateTo(FragmentType.ITEM_DETAIL);
        AppRobot.waitUntil(() -> screen(home) instanceof ItemDetailFragment
                && screen(home).getView() != null && text(home, R.id.item_name).length() > 0);
        return (ItemDetailFragment) screen(home);
    }

    public static Fragment screen(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    public static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Waits for any latest dialog and casts it; a dialog of another type shown last would make the
     * cast throw ClassCastException.
     */
    private static AlertDialog dialog() {
        AppRobot.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String dialogText() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    public static RecyclerView reviews(HomeActivity home) {
        return home.findViewById(R.id.item_messages);
    }

    @Before
    public void openPicasso() {
        home = AppRobot.startUnsigned();
        detail = openDetail(home, "ChIJ-picasso", ItemCategory.SITES);
    }

    @Test
    public void itemIsShownWithPhotosRatingAndReviews() {
        assertEquals("+34 932 56 30 00", text(home, R.id.item_telephone));
        // The dots layout has one child per photo, so three is the number of photos this site must
        // have.
        assertEquals(3, detail.dotsLayout.getChildCount());
        AppRobot.waitUntil(() -> text(home, R.id.item_rating_value).equals("No ratings yet")
                && !text(home, R.id.item_message_title).isEmpty());
        assertEquals("No reviews yet", text(home, R.id.item_message_title));
        // Navigating to the same screen again and running pending transactions synchronously must
        // first leave the info block hidden; the wait then requires it to appear without further
        // action.
        home.getNavigator().navigateTo(FragmentType.ITEM_DETAIL);
        home.getSupportFragmentManager().executePendingTransactions();
        assertFalse(home.findViewById(R.id.item_info).isShown());
        AppRobot.waitUntil(() -> home.findViewById(R.id.item_info).isShown());
    }

    @Test
    public void itemIsAddedToAndRemovedFromTheUserLists() {
        detail.addItemToUserLists.performClick();
        // Confirming the dialog adds the item, after which the button label begins with "In ".
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRobot.waitUntil(() -> text(home, R.id.item_add_item).startsWith("In "));
        // The cached item's user filter is reset to NONE before reopening; the new screen must
        // still say "In ", so the label does not depend on that cached filter alone.
        ItemsFixtures.repository(home).getCachedItem().setUserFilter(ItemUserFilter.NONE);
        home.getNavigator().navigateTo(FragmentType.ITEM_DETAIL);
        // Comparing against the old detail instance makes sure the label is read from the newly
        // created fragment.
        AppRobot.waitUntil(() -> screen(home) != detail && screen(home).getView() != null
                && text(home, R.id.item_add_item).startsWith("In "));
        home.findViewById(R.id.item_add_item).performClick();
        AppRobot.waitUntil(() -> text(home, R.id.item_add_item).equals("Add to my lists"));
    }

    @Test
    public void infoOpensTheWebAndPanoramicTheStreetView() throws Exception {
        RecyclerView list = reviews(home);
        detail.itemInfo.performClick();
        AppRobot.waitUntil(() -> screen(home) instanceof WebFragment);
        // Leaving for the web screen must drop the reviews adapter.
        assertNull(list.getAdapter());
        // Reflection reads FirebaseDatabase's non-public listeners map, whose values are compared
        // with path strings; the wait passes once no listener remains on this item's messages
        // path.
        Field listeners = FirebaseDatabase.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        Map<?, ?> paths = (Map<?, ?>) listeners.get(FirebaseDatabase.getInstance());
        AppRobot.waitUntil(() -> !paths.containsValue("messages/ChIJ-picasso"));
        assertEquals("https://museupicasso.bcn.cat",
                screen(home).getArguments().getString(Navigator.ARG_URL));
        // After going back, the same detail instance must get a view again before its panoramic
        // button is clicked.
        home.getNavigator().goBack();
        AppRobot.waitUntil(() -> detail.getView() != null);
        detail.itemPanoramic.performClick();
        AppRobot.waitUntil(() -> screen(home) instanceof StreetViewFragment);
    }

    @Test
    public void unsignedUserCannotWriteAReview() {
        detail.editMessageButton.performClick();
        assertEquals("Sign in to write and report reviews", dialogText());
    }

    @Test
    public void offlineItemIsShownWithoutReviews() {
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        openDetail(home, "G5vYZ4-traviata", ItemCategory.EVENTS);
        // The no-network dialog appears while the event is still shown with its date and with zero
        // review rows.
        assertEquals("There is no network connection. Turn on mobile data or Wi-Fi.", dialogText());
        assertEquals("2026-05-03", text(home, R.id.item_date));
        assertEquals(0, reviews(home).getAdapter().getItemCount());
    }
}
