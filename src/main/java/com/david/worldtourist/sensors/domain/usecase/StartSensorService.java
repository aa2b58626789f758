/*
 * Use case that asks the SensorController to connect a sensor. It passes the whole request, a
 * sensor int plus a SensorListener, together with this use case's callback. The controller, not
 * this class, decides when success or an error is reported.
 */
package com.david.worldtourist.sensors.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.sensors.device.boundary.SensorController;
import com.david.worldtourist.sensors.device.services.SensorListener;

import javax.inject.Inject;

public class StartSensorService
        extends UseCase<StartSensorService.RequestValues, StartSensorService.ResponseValues> {

    private final SensorController sensorController;

    @Inject
    public StartSensorService(SensorController sensorController) {
        this.sensorController = sensorController;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // Completion is reported only through the callback handed to connectSensor; this method
        // itself never calls onSuccess or onError.
        sensorController.connectSensor(requestValues, getUseCaseCallback());
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final int sensor;
        private final SensorListener sensorListener;

        public RequestValues(int sensor, SensorListener sensorListener) {
            this.sensor = sensor;
            this.sensorListener = sensorListener;
        }

        public int getSensor() {
            return sensor;
        }

        public SensorListener getSensorListener() {
            return sensorListener;
        }
    }

    public static final class ResponseValues implements UseCase.ResponseValues {
    }
}
