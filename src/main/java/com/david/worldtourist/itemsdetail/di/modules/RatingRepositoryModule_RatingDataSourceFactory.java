/*
 * Dagger factory that calls the module's ratingDataSource method on every get call, so each call
 * builds a new RatingDataSourceImp; this factory caches nothing, and keeping one instance per
 * scope is left to whoever holds it.
 */
package com.david.worldtourist.itemsdetail.di.modules;

import com.david.worldtourist.rating.data.boundary.RatingDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RatingRepositoryModule_RatingDataSourceFactory
    implements Factory<RatingDataSource> {
  private final RatingRepositoryModule module;

  public RatingRepositoryModule_RatingDataSourceFactory(RatingRepositoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RatingDataSource get() {
    // A null from the module fails here as a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.ratingDataSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RatingDataSource> create(RatingRepositoryModule module) {
    return new RatingRepositoryModule_RatingDataSourceFactory(module);
  }
}
