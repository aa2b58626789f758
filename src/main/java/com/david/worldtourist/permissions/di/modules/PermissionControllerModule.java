/*
 * Provides the activity-backed permission controller; the module is built with the activity
 * because Dagger cannot supply one, and @FragmentScope keeps one controller per scoped component.
 */
package com.david.worldtourist.permissions.di.modules;

import android.app.Activity;

import com.david.worldtourist.items.di.scopes.FragmentScope;
import com.david.worldtourist.permissions.device.boundary.PermissionController;
import com.david.worldtourist.permissions.device.controller.PermissionControllerImp;

import dagger.Module;
import dagger.Provides;

@Module
public class PermissionControllerModule {

    private final Activity activity;

    public PermissionControllerModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @FragmentScope
    public PermissionController permissionController() {
        return new PermissionControllerImp(activity);
    }
}
