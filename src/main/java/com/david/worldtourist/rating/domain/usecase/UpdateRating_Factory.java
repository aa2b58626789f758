/*
 * Builds UpdateRating instances for the injection graph. Each get() pulls a RatingRepository from
 * its provider, constructs a new UpdateRating around it, applies the members injector and returns
 * the result. Components obtain the factory through the static create method.
 */
package com.david.worldtourist.rating.domain.usecase;

import com.david.worldtourist.rating.data.boundary.RatingRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdateRating_Factory implements Factory<UpdateRating> {
  private final MembersInjector<UpdateRating> updateRatingMembersInjector;

  private final Provider<RatingRepository> repositoryProvider;

  public UpdateRating_Factory(
      MembersInjector<UpdateRating> updateRatingMembersInjector,
      Provider<RatingRepository> repositoryProvider) {
    // Active only with assertions enabled; without them a null argument surfaces later as a
    // failure inside get().
    assert updateRatingMembersInjector != null;
    this.updateRatingMembersInjector = updateRatingMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateRating get() {
    return MembersInjectors.injectMembers(
        updateRatingMembersInjector, new UpdateRating(repositoryProvider.get()));
  }

  public static Factory<UpdateRating> create(
      MembersInjector<UpdateRating> updateRatingMembersInjector,
      Provider<RatingRepository> repositoryProvider) {
    return new UpdateRating_Factory(updateRatingMembersInjector, repositoryProvider);
  }
}
