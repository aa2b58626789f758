/*
 * Dagger module that builds a SensorControllerImp from the given Context; FragmentScope lets a
 * component of that scope keep one controller per scope instance.
 */
package com.david.worldtourist.sensors.di.modules;

import android.content.Context;

import com.david.worldtourist.items.di.scopes.FragmentScope;
import com.david.worldtourist.sensors.device.boundary.SensorController;
import com.david.worldtourist.sensors.device.controller.SensorControllerImp;

import dagger.Provides;

@dagger.Module
public class SensorControllerModule {

    @Provides
    @FragmentScope
    public SensorController sensorController(Context appContext) {
        return new SensorControllerImp(appContext);
    }
}
