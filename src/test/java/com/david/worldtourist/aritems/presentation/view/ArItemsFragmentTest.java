/*
 * Drives the app from the home screen into the AR items screen and checks that tapping the centre
 * of the cluster view opens an item's detail screen with the expected event name. It binds the AR
 * library's SensorService in-process, adds a fake rotation-vector sensor, enables GPS and grants
 * location before launch. It then answers the camera permission request as granted.
 */
package com.david.worldtourist.aritems.presentation.view;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.david.arlocation.ArFixtures;
import com.david.arlocation.sensors.services.SensorService;
import com.david.worldtourist.AppRobot;
import com.david.worldtourist.R;
import com.david.worldtourist.common.presentation.activity.HomeActivity;
import com.david.worldtourist.common.presentation.navigation.FragmentType;
import com.david.worldtourist.itemsdetail.presentation.view.ItemDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class ArItemsFragmentTest {

    private HomeActivity home;

    private Fragment current() {
        // The fragment currently shown in the home activity's content frame.
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void onceTheCameraIsAllowedATappedItemAheadOpensItsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, SensorService.class);
        // Registered for this intent, so a bindService call with an equal intent returns this
        // service's binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, SensorService.class),
                Robolectric.setupService(SensorService.class).onBind(intent));
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf(sensors).addSensor(rotation);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AppRobot.grantLocation();
        AppRobot.giveLocation(41.3851, 2.1734);
        home = AppRobot.startUnsigned();
        AppRobot.waitUntil(() -> ((RecyclerView) home.findViewById(R.id.recycler_view)).getChildCount() > 0);
        home.getNavigator().navigateTo(FragmentType.ARITEMS);
        // Waiting for the permission request ensures the AR fragment exists before it is fetched.
        AppRobot.waitUntil(() -> shadowOf(home).getLastRequestedPermission() != null);
        ArItemsFragment fragment = (ArItemsFragment) current();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The permission result is delivered by hand, after the grant, so both the callback and
        // later permission checks see the camera as allowed.
        home.onRequestPermissionsResult(3, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Each round sends a new location and rotation reading and, once clusterView exists, taps
        // its centre. A reading therefore lands after the AR listeners register, whenever that
        // happens. The loop ends as soon as the detail screen replaces the AR one.
        AppRobot.waitUntil(() -> {
            AppRobot.giveLocation(41.3775, 2.1753);
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(rotation).setValues(new float[]{0.70710677f, 0, 0}).setTimestamp(1).build());
            if (fragment.clusterView != null) {
                ArFixtures.tap(fragment.clusterView, fragment.clusterView.getWidth() / 2f,
                        fragment.clusterView.getHeight() / 2f);
            }
            return current() instanceof ItemDetailFragment;
        });
        // The detail content loads asynchronously, so its text is polled for.
        AppRobot.waitUntil(() -> AppRobot.visibleTexts(current().getView()).contains("Barcelona Jazz Festival"));
    }
}
