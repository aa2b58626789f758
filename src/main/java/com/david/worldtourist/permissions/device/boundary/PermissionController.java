package com.david.worldtourist.permissions.device.boundary;

import android.support.annotation.NonNull;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.permissions.domain.usecase.IsPermissionGranted;
import com.david.worldtourist.permissions.domain.usecase.RequestPermission;

/**
 * Device-side boundary behind the permission use cases, each of which receives one through its
 * constructor. Permission checks answer through a callback, while the network check returns its
 * answer directly to the caller.
 */
public interface PermissionController {

    /**
     * Method to check the status of the permission.
     *
     * @param requestValues {@link IsPermissionGranted.RequestValues} with the permission to check
     * @param useCaseCallback {@link UseCase.Callback} to return the operation result
     */
    void isPermissionGranted(@NonNull IsPermissionGranted.RequestValues requestValues,
            @NonNull UseCase.Callback<IsPermissionGranted.ResponseValues> useCaseCallback);

    /**
     * Method to request a permission.
     *
     * @param requestValues {@link RequestPermission.RequestValues} with the permission to request
     */
    void requestPermission(@NonNull RequestPermission.RequestValues requestValues);

    /**
     * Method to check for network connectivity in the device.
     *
     * @return 'true' if there is an active network connection with internet 'false' if not
     */
    boolean isNetworkAvailable();
}
