package com.david.worldtourist.common.di.components;

import android.content.Context;

import com.david.worldtourist.common.di.modules.ApplicationModule;
import com.david.worldtourist.common.di.scopes.ApplicationScope;
import com.david.worldtourist.common.domain.UseCaseHandler;

import dagger.Component;

/*
 * Provides all possible dependencies injections for the application context. The returned
 * dependencies that are injected into client classes must have a constructor
 * with @Inject.
 * Its scope will be the application context.
 */
@ApplicationScope
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    /**
     * Only these two objects can be drawn from this component by dependent components such as
     * ActivityComponent.
     */
    UseCaseHandler getUseCaseHandler();

    Context getContext();
}
