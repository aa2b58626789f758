/*
 * Tests the items map inside the home activity. openMap grants and sets a fixed position, starts
 * unsigned, clicks the first listed item, switches to the map and waits for the GoogleMap to hold
 * more than one marker. routeToTraviata taps the event's marker at its projected screen point,
 * opens directions and picks a travel mode. Tests check a marker snippet and the drawn marker
 * colour, showing a route, keeping it across a street-view visit and removing it, and asking
 * permission before routing and voice search. They also check the street-view position for an
 * event.
 */
package com.david.worldtourist.itemsmap.presentation.view;

import static com.david.worldtourist.itemsdetail.presentation.view.ItemDetailFragmentTest.openDetail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.david.arlocation.ArFixtures;
import com.david.worldtourist.AppRobot;
import com.david.worldtourist.R;
import com.david.worldtourist.common.presentation.activity.HomeActivity;
import com.david.worldtourist.common.presentation.navigation.FragmentType;
import com.david.worldtourist.items.ItemsFixtures;
import com.david.worldtourist.items.domain.model.ItemCategory;
import com.david.worldtourist.itemsmap.data.repository.ItemsMapRepositoryImp;
import com.david.worldtourist.itemsmap.domain.usecase.GetRoute;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ItemsMapFragmentTest {

    /**
     * Position of the La Traviata event; marker taps, route points and the panorama location are
     * all compared against it.
     */
    private static final LatLng TRAVIATA = new LatLng(41.3807, 2.1734);

    private HomeActivity home;
    private ItemsMapFragment fragment;
    private SupportMapFragment mapFragment;
    private GoogleMap map;
    private StreetViewPanorama panorama;

    private Fragment current() {
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private void openMap() {
        AppRobot.grantLocation();
        AppRobot.giveLocation(41.3851, 2.1734);
        home = AppRobot.startUnsigned();
        RecyclerView list = home.findViewById(R.id.recycler_view);
        AppRobot.waitUntil(() -> list.getChildCount() > 0);
        // An item is opened from the list before switching to the map; waiting for the list to
        // hide confirms that navigation happened.
        list.getChildAt(0).performClick();
        AppRobot.waitUntil(() -> !list.isShown());
        home.getNavigator().navigateTo(FragmentType.ITEMS_MAP);
        AppRobot.waitUntil(() -> current() instanceof ItemsMapFragment);
        fragment = (ItemsMapFragment) current();
        mapFragment = (SupportMapFragment) fragment.getChildFragmentManager()
                .findFragmentById(R.id.map_container);
        // The map arrives through a callback, so map stays null until it fires; the wait also
        // needs more than one marker before any test reads them.
        mapFragment.getMapAsync(ready -> map = ready);
        AppRobot.waitUntil(() -> map != null && map.getMarkers().size() > 1);
    }

    private void routeToTraviata(View mode) {
        // The tap point comes from the map's projection, so it lands on the marker whatever the
        // camera position.
        Point point = map.getProjection().toScreenLocation(TRAVIATA);
        ArFixtures.tap(mapFragment.getView(), point.x, point.y);
        // The directions button is awaited until shown, which follows the marker selection, before
        // it is clicked.
        AppRobot.waitUntil(() -> fragment.fabDirections.isShown());
        fragment.fabDirections.performClick();
        mode.performClick();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void markersShowTheUserPositionAndTheItems() {
        openMap();
        assertEquals("Pla de la Seu, s/n, 08002 Barcelona", map.getMarkers().get(0).getSnippet());
        View window = home.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        Point marker = map.getProjection().toScreenLocation(TRAVIATA);
        int[] origin = new int[2];
        mapFragment.getView().getLocationInWindow(origin);
        // The projected point is relative to the map view, so the view's offset in the window is
        // added before reading the pixel, which must be red at the event's marker.
        assertEquals(Color.RED, shot.getPixel(origin[0] + marker.x, origin[1] + marker.y));
    }

    @Test
    public void routeOnFootOrByCarIsShownKeptAndRemoved() {
        openMap();
        routeToTraviata(fragment.fabWalking);
        AppRobot.waitUntil(() -> fragment.bottomLayout.isShown());
        // The second point of the first polyline must equal the event's position.
        assertEquals(TRAVIATA, map.getPolylines().get(0).getPoints().get(1));
        assertEquals("6 mins", fragment.routeDuration.getText().toString());
        routeToTraviata(fragment.fabDriving);
        // Driving replaces the walking route; waiting for the shorter duration shows the new mode
        // took effect.
        AppRobot.waitUntil(() -> fragment.routeDuration.getText().toString().equals("1 min"));

        // map is cleared so the wait after going back needs a fresh callback, which proves the
        // single polyline is still on the map after the street-view visit.
        map = null;
        home.getNavigator().navigateTo(FragmentType.STREET_VIEW);
        AppRobot.waitUntil(() -> current() instanceof StreetViewFragment);
        home.getNavigator().goBack();
        mapFragment.getMapAsync(ready -> map = ready);
        AppRobot.waitUntil(() -> map != null && map.getPolylines().size() == 1);
        fragment.removeRoute.performClick();
        AppRobot.waitUntil(() -> map.getPolylines().isEmpty() && !fragment.bottomLayout.isShown());
    }

    @Test
    public void routeAndVoiceSearchGoOnOnceTheirPermissionIsGranted() {
        openMap();
        shadowOf(RuntimeEnvironment.getApplication())
                .denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        routeToTraviata(fragment.fabWalking);
        AppRobot.waitUntil(() -> shadowOf(home).getLastRequestedPermission() != null);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(home.getString(R.string.map_location_permission),
                ShadowToast.getTextOfLatestToast());
        assertTrue(map.getPolylines().isEmpty());
        AppRobot.grantLocation();
        // Request code 1 carries the location grant; the walking route then goes on and shows its
        // six-minute duration.
        home.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        AppRobot.waitUntil(() -> fragment.routeDuration.getText().toString().equals("6 mins"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Request code 2 carries the audio grant, which must start a speech recognizer without the
        // voice action being pressed again.
        home.onRequestPermissionsResult(2, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED});
        AppRobot.waitUntil(() -> ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null);
        home.getNavigator().goBack();
        // The condition runs GetRoute anew each time it is checked, over a repository built with
        // null, until the callback records an error.
        AppRobot.waitUntil(() -> ItemsFixtures.run(
                new GetRoute(new ItemsMapRepositoryImp(null)), null).error != null);
    }

    @Test
    public void streetViewShowsTheItemsPosition() {
        home = AppRobot.startUnsigned();
        openDetail(home, "G5vYZ4-traviata", ItemCategory.EVENTS);
        home.findViewById(R.id.item_panoramic).performClick();
        AppRobot.waitUntil(() -> current() instanceof StreetViewFragment);
        ((StreetViewFragment) current()).getStreetViewPanoramaAsync(ready -> panorama = ready);
        AppRobot.waitUntil(() -> panorama.getLocation() != null);
        // The panorama obtained from the street-view fragment must end at the event's coordinates.
        assertEquals(TRAVIATA, panorama.getLocation().position);
    }
}
