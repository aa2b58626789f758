/*
 * Use case that disconnects the sensor through the SensorController and then reports success with
 * a null response, so it needs no request values and returns no data.
 */
package com.david.worldtourist.sensors.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.sensors.device.boundary.SensorController;

import javax.inject.Inject;

public class StopSensorService extends UseCase<UseCase.RequestValues, UseCase.ResponseValues> {

    private final SensorController sensorController;

    @Inject
    public StopSensorService(SensorController sensorController) {
        this.sensorController = sensorController;
    }

    @Override
    protected void executeUseCase(UseCase.RequestValues requestValues) {
        sensorController.disconnectSensor();
        getUseCaseCallback().onSuccess(null);
    }
}
