/*
 * Answers the permission use cases from the hosting activity: it checks whether a permission is
 * granted, asks the user for one, and reports whether an active network is connected.
 */
package com.david.worldtourist.permissions.device.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.permissions.device.boundary.PermissionController;
import com.david.worldtourist.permissions.domain.usecase.IsPermissionGranted;
import com.david.worldtourist.permissions.domain.usecase.RequestPermission;

public class PermissionControllerImp implements PermissionController {

    private final Activity activity;

    public PermissionControllerImp(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void isPermissionGranted(IsPermissionGranted.RequestValues requestValues,
            UseCase.Callback<IsPermissionGranted.ResponseValues> useCaseCallback) {
        // Reported synchronously and always as a success; a denied permission is a success with
        // granted false, never an error.
        boolean granted = ContextCompat.checkSelfPermission(activity,
                requestValues.getPermission()) == PackageManager.PERMISSION_GRANTED;
        useCaseCallback.onSuccess(new IsPermissionGranted.ResponseValues(granted));
    }

    @Override
    public void requestPermission(RequestPermission.RequestValues requestValues) {
        // Posted to the UI thread, so the request is made there whatever thread the use case runs
        // on; the user's answer comes back to the activity with the same request code.
        activity.runOnUiThread(() -> ActivityCompat.requestPermissions(activity,
                new String[]{requestValues.getPermission()}, requestValues.getRequestCode()));
    }

    @Override
    public boolean isNetworkAvailable() {
        NetworkInfo network = ((ConnectivityManager) activity.getSystemService(
                Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as
        // unavailable.
        return network != null && network.isConnected();
    }
}
