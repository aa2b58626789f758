/*
 * Dagger module that wires the settings storage: a SharedPreferences-backed data source, and a
 * repository built on whichever data source Dagger provides.
 */
package com.david.worldtourist.preferences.di.modules;

import android.content.Context;

import com.david.worldtourist.preferences.data.boundary.PreferenceDataSource;
import com.david.worldtourist.preferences.data.boundary.PreferenceRepository;
import com.david.worldtourist.preferences.data.local.PreferenceDataSourceImp;
import com.david.worldtourist.preferences.data.repository.PreferenceRepositoryImp;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the repository of the user's settings, kept on the device.
 */
@Module
public class PreferenceRepositoryModule {

    /**
     * Needs a Context binding from elsewhere in the graph, and builds a new data source on each
     * call.
     */
    @Provides
    public PreferenceDataSource preferenceDataSource(Context context) {
        return new PreferenceDataSourceImp(context);
    }

    /**
     * Takes the data source through Dagger instead of building one, so the binding above decides
     * what the repository reads.
     */
    @Provides
    public PreferenceRepository preferenceRepository(PreferenceDataSource preferenceDataSource) {
        return new PreferenceRepositoryImp(preferenceDataSource);
    }
}
