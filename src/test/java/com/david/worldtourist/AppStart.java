/*
 * Smoke test that starts the app with location granted and a fixed GPS fix, and checks that the
 * login screen offers the unsigned option. It then goes on without signing in and waits until the
 * home list shows at least one row. The visible texts of both screens are printed along the way.
 */
package com.david.worldtourist;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.david.worldtourist.authentication.presentation.view.LoginActivity;
import com.david.worldtourist.common.presentation.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        AppRobot.grantLocation();
        AppRobot.giveLocation(41.3851, 2.1734);
        LoginActivity login = AppRobot.startLogin();
        String loginTexts = AppRobot.visibleTexts(login.getWindow().getDecorView());
        System.out.println("=== Login screen ===\n" + loginTexts);
        assertTrue(loginTexts.contains(login.getString(R.string.login_unsigned)));

        HomeActivity home = AppRobot.goOnUnsigned(login);
        RecyclerView list = home.findViewById(R.id.recycler_view);
        AppRobot.waitUntil(() -> list.getChildCount() > 0);
        System.out.println("=== Home screen ===\n"
                + AppRobot.visibleTexts(home.findViewById(R.id.drawer_layout)));
    }
}
