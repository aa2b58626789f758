/*
 * Builds the home screen presenter by drawing one use case handler, one GetUser and one RemoveUser
 * from their providers and passing all three to the module's homePresenter. Each get repeats these
 * lookups, so without an outer cache every presenter would receive fresh use cases.
 * DaggerActivityComponent wraps this factory in a cache, so it runs once per component.
 */
package com.david.worldtourist.common.di.modules;

import com.david.worldtourist.authentication.domain.usecase.GetUser;
import com.david.worldtourist.authentication.domain.usecase.RemoveUser;
import com.david.worldtourist.common.domain.UseCaseHandler;
import com.david.worldtourist.common.presentation.boundary.ActivityPresenter;
import com.david.worldtourist.common.presentation.boundary.ActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Typed as ActivityPresenter of ActivityView, so HomeActivity's injector receives the general
 * presenter interface rather than a concrete type.
 */
public final class HomePresenterModule_HomePresenterFactory implements Factory<ActivityPresenter<ActivityView>> {
  private final HomePresenterModule module;

  private final Provider<UseCaseHandler> useCaseHandlerProvider;

  private final Provider<GetUser> getUserProvider;

  private final Provider<RemoveUser> removeUserProvider;

  /**
   * The asserts guard against null only with assertions enabled; otherwise a null provider
   * surfaces as a NullPointerException on the first get.
   */
  public HomePresenterModule_HomePresenterFactory(
      HomePresenterModule module,
      Provider<UseCaseHandler> useCaseHandlerProvider,
      Provider<GetUser> getUserProvider,
      Provider<RemoveUser> removeUserProvider) {  
    assert module != null;
    this.module = module;
    assert useCaseHandlerProvider != null;
    this.useCaseHandlerProvider = useCaseHandlerProvider;
    assert getUserProvider != null;
    this.getUserProvider = getUserProvider;
    assert removeUserProvider != null;
    this.removeUserProvider = removeUserProvider;
  }

  @Override
  public ActivityPresenter<ActivityView> get() {  
    // Java evaluates the arguments left to right: handler first, then GetUser, then RemoveUser.
    // Each resolves its own chain down to the repository, so one presenter triggers two separate
    // repository requests.
    return Preconditions.checkNotNull(
        module.homePresenter(
            useCaseHandlerProvider.get(), getUserProvider.get(), removeUserProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create only forwards to the constructor, returning the object under the Factory type the
   * component expects.
   */
  public static Factory<ActivityPresenter<ActivityView>> create(
      HomePresenterModule module,
      Provider<UseCaseHandler> useCaseHandlerProvider,
      Provider<GetUser> getUserProvider,
      Provider<RemoveUser> removeUserProvider) {
    return new HomePresenterModule_HomePresenterFactory(
        module, useCaseHandlerProvider, getUserProvider, removeUserProvider);
  }
}
