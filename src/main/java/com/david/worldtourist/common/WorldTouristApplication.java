/*
 * Application subclass that builds the app-wide Dagger component once in onCreate, using an
 * ApplicationModule that holds this application as its Context. Activities reach the component
 * through getApplicationComponent.
 */
package com.david.worldtourist.common;

import android.app.Application;

import com.david.worldtourist.common.di.components.ApplicationComponent;
import com.david.worldtourist.common.di.components.DaggerApplicationComponent;
import com.david.worldtourist.common.di.modules.ApplicationModule;

public class WorldTouristApplication extends Application {

    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
