/*
 * Drives the home activity through its navigation drawer. One test starts without a signed-in user
 * and waits for the header to say so. It then checks that each drawer entry puts its fragment in
 * the content frame and that no back-stack entries build up. The other test starts signed in and
 * checks that the session entry launches the login activity and leaves FirebaseAuth with no
 * current user.
 */
package com.david.worldtourist.common.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.david.worldtourist.AppRobot;
import com.david.worldtourist.R;
import com.david.worldtourist.authentication.presentation.view.LoginActivity;
import com.david.worldtourist.common.presentation.navigation.FragmentType;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void unsignedStartReachesHomeWhoseDrawerOpensEachScreen() {
        HomeActivity unsigned = AppRobot.startUnsigned();
        TextView text = unsigned.findViewById(R.id.header_session);
        AppRobot.waitUntil(() -> text.getText().toString().equals("Not signed in"));
        FragmentManager fragments = unsigned.getSupportFragmentManager();
        // The detail screen is opened before the loop, so the zero back-stack count asserted at
        // the end also covers this navigation.
        unsigned.getNavigator().navigateTo(FragmentType.ITEM_DETAIL);
        // Each row pairs a drawer menu id with the simple class name expected in the content
        // frame; the cast to Integer below relies on the first column holding the boxed id.
        Object[][] screens = {{R.id.nav_map, "ItemsMapFragment"},
                {R.id.nav_ar, "ArItemsFragment"}, {R.id.nav_settings, "SettingsFragment"}};
        for (Object[] screen : screens) {
            ((NavigationView) unsigned.findViewById(R.id.nav_view)).getMenu()
                    .performIdentifierAction((Integer) screen[0], 0);
            // The condition is already true, so nothing in particular is awaited; the assertion
            // then reads whatever fragment the content frame holds at that moment.
            AppRobot.waitUntil(() -> true);
            assertEquals(screen[1], fragments.findFragmentById(R.id.content_frame)
                    .getClass().getSimpleName());
        }
        assertEquals(0, fragments.getBackStackEntryCount());
    }

    @Test
    public void removingTheAccountReturnsToLogin() {
        AppRobot.grantLocation();
        HomeActivity home = AppRobot.startSignedIn();
        TextView session = home.findViewById(R.id.header_session);
        AppRobot.waitUntil(() -> session.getText().toString().equals("Signed in"));
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_session, 0);
        // peekNextStartedActivity leaves the started intent queued, so getNextStartedActivity
        // below can still take it and read its component.
        AppRobot.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
