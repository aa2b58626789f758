/*
 * Builds GetRatingValue instances for the injection graph. Each get() takes a RatingRepository
 * from the provider, constructs a new GetRatingValue with it, runs the members injector over it
 * and returns it. The static create method is how a component wires in both providers.
 */
package com.david.worldtourist.rating.domain.usecase;

import com.david.worldtourist.rating.data.boundary.RatingRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetRatingValue_Factory implements Factory<GetRatingValue> {
  private final MembersInjector<GetRatingValue> getRatingValueMembersInjector;

  private final Provider<RatingRepository> repositoryProvider;

  public GetRatingValue_Factory(
      MembersInjector<GetRatingValue> getRatingValueMembersInjector,
      Provider<RatingRepository> repositoryProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null is stored
    // and only fails when get() uses it.
    assert getRatingValueMembersInjector != null;
    this.getRatingValueMembersInjector = getRatingValueMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRatingValue get() {
    return MembersInjectors.injectMembers(
        getRatingValueMembersInjector, new GetRatingValue(repositoryProvider.get()));
  }

  public static Factory<GetRatingValue> create(
      MembersInjector<GetRatingValue> getRatingValueMembersInjector,
      Provider<RatingRepository> repositoryProvider) {
    return new GetRatingValue_Factory(getRatingValueMembersInjector, repositoryProvider);
  }
}
