/*
 * Use case that passes an activity result (request code, result code and Intent) to the
 * AuthenticationController and then reports success with no payload. LoginPresenterImp runs it
 * from onResult.
 */
package com.david.worldtourist.authentication.domain.usecase;

import android.content.Intent;

import com.david.worldtourist.authentication.data.boundary.AuthenticationController;
import com.david.worldtourist.common.domain.UseCase;

import javax.inject.Inject;

public class AuthResult extends UseCase<AuthResult.RequestValues, UseCase.ResponseValues> {

    private final AuthenticationController controller;

    @Inject
    public AuthResult(AuthenticationController controller) {
        this.controller = controller;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // The controller is called first, and success is reported as soon as onResult returns. The
        // callback therefore carries null and says nothing about whether the sign-in itself
        // worked.
        controller.onResult(requestValues);
        getUseCaseCallback().onSuccess(null);
    }

    /**
     * Holds the three values given to onActivityResult unchanged; the Intent may be null.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        private final int requestCode;
        private final int resultCode;
        private final Intent data;

        public RequestValues(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }

        public int getRequestCode() {
            return requestCode;
        }

        public int getResultCode() {
            return resultCode;
        }

        public Intent getData() {
            return data;
        }
    }
}
