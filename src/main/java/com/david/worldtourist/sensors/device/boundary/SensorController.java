/*
 * Contract for connecting a sensor with StartSensorService request values, answering through a
 * use-case callback, and for disconnecting it again; both arguments must be non-null.
 */
package com.david.worldtourist.sensors.device.boundary;

import android.support.annotation.NonNull;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.sensors.domain.usecase.StartSensorService;

public interface SensorController {

    void connectSensor(@NonNull
                       StartSensorService.RequestValues requestValues,
                       @NonNull
                       UseCase.Callback<StartSensorService.ResponseValues> callback);

    void disconnectSensor();

}
