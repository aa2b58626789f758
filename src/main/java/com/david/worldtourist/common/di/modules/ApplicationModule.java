/*
 * Dagger module for app-wide bindings: a UseCaseHandler running on a UseCaseSchedulerImp, and the
 * Context passed to the constructor. Both are marked @ApplicationScope.
 */
package com.david.worldtourist.common.di.modules;

import android.content.Context;

import com.david.worldtourist.common.di.scopes.ApplicationScope;
import com.david.worldtourist.common.domain.UseCaseHandler;
import com.david.worldtourist.common.domain.UseCaseSchedulerImp;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {

    private final Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }

    @Provides
    @ApplicationScope
    public UseCaseHandler useCaseHandler() {
        // The component caches this binding, so it runs once and every use case shares one handler
        // and one scheduler.
        return new UseCaseHandler(new UseCaseSchedulerImp());
    }

    @Provides
    @ApplicationScope
    public Context context() {
        return context;
    }
}
