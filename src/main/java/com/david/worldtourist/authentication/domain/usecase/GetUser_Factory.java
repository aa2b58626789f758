/*
 * Dagger factory that builds a new GetUser on every get(). It constructs the use case with a
 * repository from its provider and then runs the members injector on that instance.
 */
package com.david.worldtourist.authentication.domain.usecase;

import com.david.worldtourist.authentication.data.boundary.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetUser_Factory implements Factory<GetUser> {
  private final MembersInjector<GetUser> getUserMembersInjector;

  private final Provider<UserRepository> repositoryProvider;

  public GetUser_Factory(
      MembersInjector<GetUser> getUserMembersInjector,
      Provider<UserRepository> repositoryProvider) {
    assert getUserMembersInjector != null;
    this.getUserMembersInjector = getUserMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUser get() {
    // A fresh repository is requested for each use case, so separate GetUser instances do not
    // share one unless the provider caches.
    return MembersInjectors.injectMembers(
        getUserMembersInjector, new GetUser(repositoryProvider.get()));
  }

  public static Factory<GetUser> create(
      MembersInjector<GetUser> getUserMembersInjector,
      Provider<UserRepository> repositoryProvider) {
    return new GetUser_Factory(getUserMembersInjector, repositoryProvider);
  }
}
