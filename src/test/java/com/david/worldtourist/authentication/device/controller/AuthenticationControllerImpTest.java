package com.david.worldtourist.authentication.device.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.util.Base64;

import com.david.worldtourist.authentication.domain.model.ProviderFilter;
import com.david.worldtourist.authentication.domain.model.User;
import com.david.worldtourist.authentication.domain.usecase.AuthResult;
import com.david.worldtourist.authentication.domain.usecase.DoLogin;
import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.common.domain.UseCaseHandler;
import com.david.worldtourist.common.domain.UseCaseSchedulerImp;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/**
 * Sign-in through DoLogin / AuthResult: the provider screen is started from the activity, the
 * host hands its result back, and the answer reaches the DoLogin callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthenticationControllerImpTest {

    private final UseCaseHandler handler = new UseCaseHandler(new UseCaseSchedulerImp());
    private final Answer<DoLogin.ResponseValues> answer = new Answer<>();
    private FragmentActivity activity;
    private AuthenticationControllerImp controller;

    @Before
    public void setUp() {
        FirebaseAuth.getInstance().signOut();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        controller = new AuthenticationControllerImp(activity);
    }

    @Test
    public void googleAccountBecomesFirebaseUser() throws Exception {
        IntentForResult started = login(ProviderFilter.GOOGLE);
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity",
                started.intent.getComponent().getClassName());
        String claims = "{\"sub\":\"g-42\",\"name\":\"Ana\",\"email\":\"ana@example.com\","
                + "\"picture\":\"https://example.com/ana.png\"}";
        String idToken = "e30." + Base64.encodeToString(claims.getBytes("UTF-8"),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + ".sig";
        // The account SignInHubActivity hands back (built with the library's own JSON reader).
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"g-42\",\"tokenId\":\""
                + idToken + "\",\"email\":\"ana@example.com\",\"displayName\":\"Ana\","
                + "\"expirationTime\":\"9999999999\",\"obfuscatedIdentifier\":\"o\","
                + "\"grantedScopes\":[\"email\"]}");
        Intent data = new Intent().putExtra("googleSignInAccount", account)
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);

        handBack(started.requestCode, Activity.RESULT_OK, data);

        User user = answer.response.getUser();
        assertEquals("Ana", user.getName());
        assertEquals("ana@example.com", user.getMail());
        assertEquals("https://example.com/ana.png", user.getPhotoUrl());
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), user.getId());
        assertNotNull(user.getToken());
    }

    @Test
    public void facebookCancelReachesOnError() {
        IntentForResult started = login(ProviderFilter.FACEBOOK);
        assertEquals("com.facebook.FacebookActivity", started.intent.getComponent().getClassName());

        handBack(started.requestCode, Activity.RESULT_CANCELED, null);

        assertEquals("Sign-in cancelled", answer.error);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void twitterResultWithoutSessionFails() {
        IntentForResult started = login(ProviderFilter.TWITTER);

        handBack(started.requestCode, Activity.RESULT_OK, new Intent());

        assertEquals("Sign-in failed, please try again", answer.error);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    private IntentForResult login(ProviderFilter provider) {
        handler.execute(new DoLogin(controller), new DoLogin.RequestValues(provider), answer);
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private void handBack(int requestCode, int resultCode, Intent data) {
        handler.execute(new AuthResult(controller),
                new AuthResult.RequestValues(requestCode, resultCode, data),
                new Answer<UseCase.ResponseValues>());
        await(() -> answer.done);
        assertTrue(answer.done);
    }

    static void await(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static final class Answer<R> implements UseCase.Callback<R> {
        volatile boolean done;
        R response;
        String error;

        @Override
        public void onSuccess(R response) {
            this.response = response;
            done = true;
        }

        @Override
        public void onError(String error) {
            this.error = error;
            done = true;
        }
    }
}
