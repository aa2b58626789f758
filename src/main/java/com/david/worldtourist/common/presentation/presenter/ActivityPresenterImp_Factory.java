/*
 * Builds an ActivityPresenterImp from three providers held since construction: a use case handler,
 * a GetUser and a RemoveUser. Each get call asks all three providers again. It passes their
 * results to the constructor in that order, so every call returns a newly created presenter
 * object.
 */
package com.david.worldtourist.common.presentation.presenter;

import com.david.worldtourist.authentication.domain.usecase.GetUser;
import com.david.worldtourist.authentication.domain.usecase.RemoveUser;
import com.david.worldtourist.common.domain.UseCaseHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityPresenterImp_Factory implements Factory<ActivityPresenterImp> {
  private final Provider<UseCaseHandler> useCaseHandlerProvider;

  private final Provider<GetUser> getUserProvider;

  private final Provider<RemoveUser> removeUserProvider;

  public ActivityPresenterImp_Factory(
      Provider<UseCaseHandler> useCaseHandlerProvider,
      Provider<GetUser> getUserProvider,
      Provider<RemoveUser> removeUserProvider) {
    // Null checks here only take effect when assertions are enabled at runtime.
    assert useCaseHandlerProvider != null;
    this.useCaseHandlerProvider = useCaseHandlerProvider;
    assert getUserProvider != null;
    this.getUserProvider = getUserProvider;
    assert removeUserProvider != null;
    this.removeUserProvider = removeUserProvider;
  }

  @Override
  public ActivityPresenterImp get() {
    return new ActivityPresenterImp(
        useCaseHandlerProvider.get(), getUserProvider.get(), removeUserProvider.get());
  }

  /**
   * Gives the same factory as the constructor, returned as the Factory interface type.
   */
  public static Factory<ActivityPresenterImp> create(
      Provider<UseCaseHandler> useCaseHandlerProvider,
      Provider<GetUser> getUserProvider,
      Provider<RemoveUser> removeUserProvider) {
    return new ActivityPresenterImp_Factory(
        useCaseHandlerProvider, getUserProvider, removeUserProvider);
  }
}
