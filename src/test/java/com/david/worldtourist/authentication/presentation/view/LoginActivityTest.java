/*
 * Tests the login screen's sign-in flows against the stub server set up by AppRobot. A cancelled
 * provider sign-in must leave the user on the buttons with an error toast. A successful Google
 * sign-in must open HomeActivity, sign the user into Firebase and make the next login screen
 * finish by itself.
 */
package com.david.worldtourist.authentication.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.david.worldtourist.AppRobot;
import com.david.worldtourist.R;
import com.david.worldtourist.common.presentation.activity.HomeActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity login;

    @Before
    public void start() {
        login = AppRobot.startLogin();
    }

    /**
     * Clicks a provider button and waits until the activity started for its result is recorded, so
     * the test can answer it.
     */
    private void pick(int provider) {
        login.findViewById(provider).performClick();
        AppRobot.waitUntil(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
    }

    @Test
    public void cancelledSignInShowsTheError() {
        // A cancelled result is delivered directly, before any provider is picked; the assertions
        // below concern only the Facebook flow that follows.
        login.onActivityResult(64206, Activity.RESULT_CANCELED, null);
        pick(R.id.btnFacebook);
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        AppRobot.waitUntil(() -> login.findViewById(R.id.buttons_layout).isShown());
        assertEquals("Sign-in cancelled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signInReachesHomeAndTheNextStartSkipsLogin() throws Exception {
        pick(R.id.btnGoogle);
        // The account is parsed from a fixed JSON string rather than coming from a real Google
        // sign-in.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"tokenId\":\"e30."
                + "eyJzdWIiOiJnLTQyIiwibmFtZSI6IkFuYSJ9.sig\",\"expirationTime\":0,"
                + "\"obfuscatedIdentifier\":\"o\",\"grantedScopes\":[]}");
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account)
                        .putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        AppRobot.waitUntil(login::isFinishing);
        assertEquals(HomeActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Ana", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
        // Firebase keeps the signed-in user within the test, so a fresh login screen is expected
        // to finish on its own.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppRobot.waitUntil(again::isFinishing);
    }
}
