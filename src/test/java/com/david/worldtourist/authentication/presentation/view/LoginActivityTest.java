package com.david.worldtourist.authentication.presentation.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.david.worldtourist.AppRobot;
import com.david.worldtourist.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void googleSignInOpensHomeAfterACancelledFacebookOne() throws Exception {
        LoginActivity login = AppRobot.startLogin();
        login.findViewById(R.id.btnFacebook).performClick();
        AppRobot.waitUntil(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        AppRobot.waitUntil(() -> login.findViewById(R.id.buttons_layout).isShown());
        assertEquals("Sign-in cancelled", ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.btnGoogle).performClick();
        AppRobot.waitUntil(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"tokenId\":\"e30."
                + "eyJzdWIiOiJnLTQyIiwibmFtZSI6IkFuYSJ9.sig\",\"expirationTime\":0,"
                + "\"obfuscatedIdentifier\":\"o\",\"grantedScopes\":[]}");
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account)
                        .putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        AppRobot.waitUntil(login::isFinishing);
        assertEquals("Ana", FirebaseAuth.getInstance().getCurrentUser().getDisplayName());
    }
}
