/*
 * Dagger module that provides a RatingDataSourceImp and a RatingRepositoryImp built over it, each
 * held once per FragmentScope component.
 */
package com.david.worldtourist.itemsdetail.di.modules;

import com.david.worldtourist.items.di.scopes.FragmentScope;
import com.david.worldtourist.rating.data.boundary.RatingDataSource;
import com.david.worldtourist.rating.data.boundary.RatingRepository;
import com.david.worldtourist.rating.data.remote.RatingDataSourceImp;
import com.david.worldtourist.rating.data.repository.RatingRepositoryImp;

import dagger.Module;
import dagger.Provides;

@Module
public class RatingRepositoryModule {

    @Provides
    @FragmentScope
    public RatingDataSource ratingDataSource() {
        return new RatingDataSourceImp();
    }

    /**
     * Scoped, so everything in one scoped component, including the Rating ClearConnection, shares
     * one repository over one data source.
     */
    @Provides
    @FragmentScope
    public RatingRepository ratingRepository(RatingDataSource ratingDataSource) {
        return new RatingRepositoryImp(ratingDataSource);
    }
}
