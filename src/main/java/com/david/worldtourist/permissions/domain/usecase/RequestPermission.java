/*
 * Asks the user for one permission through the permission controller and reports success right
 * away, once the request is posted and before the user has answered; the answer reaches the
 * activity separately.
 */
package com.david.worldtourist.permissions.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.permissions.device.boundary.PermissionController;

import javax.inject.Inject;

public class RequestPermission
        extends UseCase<RequestPermission.RequestValues, UseCase.ResponseValues> {

    private final PermissionController permissionController;

    @Inject
    public RequestPermission(PermissionController permissionController) {
        this.permissionController = permissionController;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        permissionController.requestPermission(requestValues);
        getUseCaseCallback().onSuccess(null);
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final String permission;
        /**
         * Passed through to ActivityCompat.requestPermissions so the activity can match the answer
         * to this request.
         */
        private final int requestCode;

        public RequestValues(String permission, int requestCode) {
            this.permission = permission;
            this.requestCode = requestCode;
        }

        public String getPermission() {
            return permission;
        }

        public int getRequestCode() {
            return requestCode;
        }
    }
}
