/*
 * Drives the whole app under Robolectric for the app-level tests. It starts a local stub API
 * server once per JVM and points the network client at it, signs out of Firebase, binds the sensor
 * service in-process and opens the login screen. From there a test can go on without signing in,
 * or through a faked Twitter result into HomeActivity. waitUntil lets asynchronous work finish,
 * and the other helpers grant location, simulate a GPS fix and dump a view tree's visible text.
 */
package com.david.worldtourist;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.david.worldtourist.authentication.presentation.view.LoginActivity;
import com.david.worldtourist.common.data.remote.NetworkClient;
import com.david.worldtourist.common.presentation.activity.HomeActivity;
import com.david.worldtourist.sensors.device.services.SensorService;
import com.google.firebase.auth.FirebaseAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import stubs.server.ApiServer;

public final class AppRobot {

    /**
     * Shared by all tests in the JVM; started lazily on first use and never stopped here.
     */
    private static ApiServer server;

    public static LoginActivity startLogin() {
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port, which is read back for the API host
                // property.
                server = ApiServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(NetworkClient.API_HOST_PROPERTY, "http://127.0.0.1:" + server.getPort());
        // Makes every test start at the login screen, even if an earlier test left a user signed
        // in.
        FirebaseAuth.getInstance().signOut();
        bindSensorService();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitUntil(() -> login.findViewById(R.id.buttons_layout).isShown());
        return login;
    }

    public static HomeActivity startUnsigned() {
        return goOnUnsigned(startLogin());
    }

    public static HomeActivity goOnUnsigned(LoginActivity login) {
        login.findViewById(R.id.not_login).performClick();
        return Robolectric.buildActivity(HomeActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
    }

    public static HomeActivity startSignedIn() {
        LoginActivity login = startLogin();
        login.findViewById(R.id.btnTwitter).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        Intent twitter = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).clearNextStartedActivities();
        // Answers the Twitter request with RESULT_OK and fixed tk and ts extras, then waits for
        // the activity the login screen starts next.
        shadowOf(login).receiveResult(twitter, Activity.RESULT_OK,
                new Intent().putExtra("tk", "token").putExtra("ts", "secret"));
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(HomeActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /**
     * Polls up to 1000 times. Each round advances the main looper by 10 ms of simulated time, then
     * parks the real thread for 10 ms so background threads such as network calls can progress. If
     * the condition never holds, the test fails after about ten seconds.
     */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            LockSupport.parkNanos(10_000_000);
        }
        fail();
    }

    public static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static void bindSensorService() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<SensorService> service = Robolectric.buildService(SensorService.class);
        // bindService calls for SensorService get this binder; create() then runs the service's
        // onCreate.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, SensorService.class), service.get().onBind(null));
        service.create();
    }

    public static void giveLocation(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    public static String visibleTexts(View view) {
        // A hidden view adds nothing, and neither do its children, because the recursion stops
        // here.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Non-empty TextView texts are collected depth-first, each followed by a newline.
        String texts = view instanceof TextView && ((TextView) view).length() > 0
                ? ((TextView) view).getText() + "\n" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += visibleTexts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }
}
