/*
 * Dagger factory that builds a RatingRepository by passing the data source from its provider to
 * the module's ratingRepository method. It caches nothing, so each get call builds a new
 * repository unless whoever holds the factory keeps a scoped instance.
 */
package com.david.worldtourist.itemsdetail.di.modules;

import com.david.worldtourist.rating.data.boundary.RatingDataSource;
import com.david.worldtourist.rating.data.boundary.RatingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RatingRepositoryModule_RatingRepositoryFactory
    implements Factory<RatingRepository> {
  private final RatingRepositoryModule module;

  private final Provider<RatingDataSource> ratingDataSourceProvider;

  public RatingRepositoryModule_RatingRepositoryFactory(
      RatingRepositoryModule module,
      Provider<RatingDataSource> ratingDataSourceProvider) {
    assert module != null;
    this.module = module;
    assert ratingDataSourceProvider != null;
    this.ratingDataSourceProvider = ratingDataSourceProvider;
  }

  @Override
  public RatingRepository get() {
    // The data source is taken from its provider at call time, so a scoped provider hands back the
    // shared instance and every repository built here wraps that same one.
    return Preconditions.checkNotNull(
        module.ratingRepository(ratingDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RatingRepository> create(
      RatingRepositoryModule module,
      Provider<RatingDataSource> ratingDataSourceProvider) {
    return new RatingRepositoryModule_RatingRepositoryFactory(module, ratingDataSourceProvider);
  }
}
