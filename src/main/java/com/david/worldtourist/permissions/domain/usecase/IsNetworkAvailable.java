/*
 * Reports the network state through the callback's outcome: success with a null response when
 * connected, an error otherwise.
 */
package com.david.worldtourist.permissions.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.permissions.device.boundary.PermissionController;

import javax.inject.Inject;

public class IsNetworkAvailable extends UseCase<UseCase.RequestValues, UseCase.ResponseValues> {

    private final PermissionController permissionController;

    @Inject
    public IsNetworkAvailable(PermissionController permissionController) {
        this.permissionController = permissionController;
    }

    @Override
    protected void executeUseCase(UseCase.RequestValues requestValues) {
        if (permissionController.isNetworkAvailable()) {
            // No response value is sent, so callers act on the outcome alone and must not read the
            // response.
            getUseCaseCallback().onSuccess(null);
        } else {
            getUseCaseCallback().onError("No network connection");
        }
    }
}
