/*
 * Exercises the items list screen inside the home activity. Helpers read the visible text of the
 * content frame, reach the toolbar's search and voice actions, and open drawer entries. located()
 * grants and sets a fixed position, starts the activity and waits for a known event. Tests cover
 * ordering by distance, speech on long click, text and voice search, and the type filter with
 * opening a detail. They also cover the messages for refused location, a failed load and no
 * network.
 */
package com.david.worldtourist.items.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import com.david.worldtourist.AppRobot;
import com.david.worldtourist.R;
import com.david.worldtourist.common.data.remote.NetworkClient;
import com.david.worldtourist.common.presentation.activity.HomeActivity;
import com.david.worldtourist.itemsdetail.presentation.view.ItemDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ItemsFragmentTest {

    private HomeActivity home;

    /**
     * Tests match both substrings and their order in this string, for example a regex that expects
     * one event name before another.
     */
    private String shown() {
        return AppRobot.visibleTexts(home.findViewById(R.id.content_frame));
    }

    private void waitFor(String text) {
        AppRobot.waitUntil(() -> shown().contains(text));
    }

    private Menu menu() {
        return ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
    }

    private void open(int screen) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(screen, 0);
    }

    private void search(String query) {
        ((SearchView) menu().findItem(R.id.action_search).getActionView()).setQuery(query, false);
    }

    /**
     * Permission and position are set before the activity starts; without the permission the
     * screen shows the location-permission message instead, as the last test shows. Waiting for
     * Flamenco Night, the last of the three events in distance order, means the list has been
     * filled.
     */
    private void located() {
        AppRobot.grantLocation();
        AppRobot.giveLocation(41.3851, 2.1734);
        home = AppRobot.startUnsigned();
        waitFor("Flamenco Night");
    }

    @Test
    public void eventsAreListedNearestFirstOnceLocated() {
        located();
        // (?s) lets .* span line breaks, so only the relative order of the three events is
        // checked, nearest first.
        assertTrue(shown().matches("(?s)Barcelona Jazz Festival.*La Traviata.*Flamenco Night.*"));
    }

    @Test
    public void longClickSpeaksTheName() {
        located();
        ((RecyclerView) home.findViewById(R.id.recycler_view)).getChildAt(0).performLongClick();
        assertEquals("Barcelona Jazz Festival", shadowOf(
                ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void textSearchWithoutMatchesSaysSo() {
        located();
        search("no such thing");
        // The expected message is read from resources rather than written out, so the check
        // follows the string resource.
        waitFor(home.getString(R.string.items_no_results));
    }

    @Test
    public void voiceSearchListsWhatIsHeard() {
        located();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO);
        // The voice action must disable itself while a recognizer exists; both conditions are
        // awaited so the results below reach the recognizer the screen created.
        menu().performIdentifierAction(R.id.action_voice, 0);
        AppRobot.waitUntil(() -> ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null
                && !menu().findItem(R.id.action_voice).isEnabled());
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION,
                new ArrayList<>(Collections.singletonList("opera")));
        // A single recognised word, opera, is delivered; the list must then hold exactly one item
        // and show La Traviata first.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        RecyclerView list = home.findViewById(R.id.recycler_view);
        AppRobot.waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.isShown());
        assertTrue(shown().startsWith("La Traviata"));
    }

    @Test
    public void sitesAreFilteredByTypeAndOpenTheItemClicked() {
        located();
        open(R.id.nav_sites);
        waitFor("Museu Picasso");
        // The sites screen starts filtered by type, so the market is missing from the list while
        // the museum appears.
        assertFalse(shown().contains("Mercat de la Boqueria"));
        search("gothic");
        AppRobot.waitUntil(() -> shown().startsWith("Barcelona Cathedral"));
        RecyclerView list = home.findViewById(R.id.recycler_view);
        list.getChildAt(0).performClick();
        AppRobot.waitUntil(() -> home.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame) instanceof ItemDetailFragment);
        // Opening a detail must detach the list's adapter, so it is null once the detail fragment
        // fills the content frame.
        assertNull(list.getAdapter());
    }

    @Test
    public void refusedLocationLoadErrorAndNoNetworkShowTheirMessage() {
        home = AppRobot.startUnsigned();
        waitFor(home.getString(R.string.items_location_permission));
        // The API host is pointed at a local port with no server, so the load that follows the
        // permission grant fails and shows the load-error message.
        System.setProperty(NetworkClient.API_HOST_PROPERTY, "http://127.0.0.1:1");
        AppRobot.grantLocation();
        AppRobot.giveLocation(41.3851, 2.1734);
        // The permission result is delivered by hand with request code 1, the same code the map
        // test uses for location.
        home.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(home.getString(R.string.items_load_error));
        // With no active network info, opening the sites screen must show the no-network message
        // rather than the load error.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open(R.id.nav_sites);
        waitFor(home.getString(R.string.items_no_network));
    }
}
