package com.david.worldtourist.permissions.domain.usecase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.permissions.device.controller.PermissionControllerImp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionUseCasesTest {

    private Object answer;
    private Activity activity;
    private PermissionControllerImp controller;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        controller = new PermissionControllerImp(activity);
    }

    private <R> UseCase.Callback<R> record() {
        return new UseCase.Callback<R>() {
            @Override
            public void onSuccess(R response) {
                answer = response == null ? "ok" : response;
            }

            @Override
            public void onError(String error) {
                answer = error;
            }
        };
    }

    private boolean granted() {
        IsPermissionGranted isGranted = new IsPermissionGranted(controller);
        isGranted.setUseCaseCallback(this.<IsPermissionGranted.ResponseValues>record());
        isGranted.executeUseCase(
                new IsPermissionGranted.RequestValues(Manifest.permission.ACCESS_FINE_LOCATION));
        return ((IsPermissionGranted.ResponseValues) answer).isGranted();
    }

    private Object network() {
        IsNetworkAvailable isAvailable = new IsNetworkAvailable(controller);
        isAvailable.setUseCaseCallback(this.<UseCase.ResponseValues>record());
        isAvailable.executeUseCase(null);
        return answer;
    }

    @Test
    public void permissionStateFollowsTheGrant() {
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertFalse(granted());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertTrue(granted());
    }

    @Test
    public void requestGoesThroughTheActivity() {
        RequestPermission request = new RequestPermission(controller);
        request.setUseCaseCallback(this.<UseCase.ResponseValues>record());
        request.executeUseCase(new RequestPermission.RequestValues(Manifest.permission.RECORD_AUDIO, 7));
        assertEquals("ok", answer);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, asked.requestedPermissions);
        assertEquals(7, asked.requestCode);
    }

    @Test
    public void networkAvailableOnlyWhenConnected() {
        ConnectivityManager manager =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED));
        assertEquals("ok", network());

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.DISCONNECTED));
        assertEquals("No network connection", network());
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals("No network connection", network());
    }
}
