package com.david.worldtourist.permissions.device.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.permissions.device.boundary.PermissionController;
import com.david.worldtourist.permissions.domain.usecase.IsPermissionGranted;
import com.david.worldtourist.permissions.domain.usecase.RequestPermission;

/**
 * Checks and requests runtime permissions through the given Activity, whose
 * onRequestPermissionsResult receives the user's answer, and reads the network state.
 */
public class PermissionControllerImp implements PermissionController {

    private final Activity activity;

    public PermissionControllerImp(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void isPermissionGranted(@NonNull IsPermissionGranted.RequestValues requestValues,
            @NonNull UseCase.Callback<IsPermissionGranted.ResponseValues> useCaseCallback) {
        boolean granted = ContextCompat.checkSelfPermission(activity,
                requestValues.getPermission()) == PackageManager.PERMISSION_GRANTED;
        useCaseCallback.onSuccess(new IsPermissionGranted.ResponseValues(granted));
    }

    @Override
    public void requestPermission(@NonNull final RequestPermission.RequestValues requestValues) {
        // The request starts a system dialog, so it must leave from the main thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ActivityCompat.requestPermissions(activity, new String[]{
                        requestValues.getPermission()}, requestValues.getRequestCode());
            }
        });
    }

    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager manager =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
