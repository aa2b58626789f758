/*
 * Authentication backend contract: login takes DoLogin request values and answers through the
 * callback, while onResult takes AuthResult request values; neither parameter may be null.
 */
package com.david.worldtourist.authentication.data.boundary;

import android.support.annotation.NonNull;

import com.david.worldtourist.authentication.domain.usecase.AuthResult;
import com.david.worldtourist.authentication.domain.usecase.DoLogin;
import com.david.worldtourist.common.domain.UseCase;

public interface AuthenticationController {

    void login(@NonNull DoLogin.RequestValues requestValues, @NonNull UseCase.Callback<DoLogin.ResponseValues> callback);

    void onResult(@NonNull AuthResult.RequestValues requestValues);
}
