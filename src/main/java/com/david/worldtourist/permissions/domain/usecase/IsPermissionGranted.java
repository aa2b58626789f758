/*
 * Checks one permission by name through the permission controller; PermissionControllerImp answers
 * synchronously and always with success, so the granted flag in the response, not the callback
 * branch, tells whether the permission is held.
 */
package com.david.worldtourist.permissions.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.permissions.device.boundary.PermissionController;

import javax.inject.Inject;

public class IsPermissionGranted
        extends UseCase<IsPermissionGranted.RequestValues, IsPermissionGranted.ResponseValues> {

    private final PermissionController permissionController;

    @Inject
    public IsPermissionGranted(PermissionController permissionController) {
        this.permissionController = permissionController;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        permissionController.isPermissionGranted(requestValues, getUseCaseCallback());
    }

    public static final class RequestValues implements UseCase.RequestValues {

        /**
         * The Android permission string, passed unchanged to ContextCompat.checkSelfPermission.
         */
        private final String permission;

        public RequestValues(String permission) {
            this.permission = permission;
        }

        public String getPermission() {
            return permission;
        }
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        /**
         * True only when the check returned PackageManager.PERMISSION_GRANTED.
         */
        private final boolean granted;

        public ResponseValues(boolean granted) {
            this.granted = granted;
        }

        public boolean isGranted() {
            return granted;
        }
    }
}
