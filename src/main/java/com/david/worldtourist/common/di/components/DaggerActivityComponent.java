/*
 * Assembles the home screen's object graph and injects it into a HomeActivity. The Builder
 * collects modules and the application component, and initialize chains providers so each draws on
 * earlier ones: context into the local data source, both data sources into the repository, the
 * repository into the GetUser and RemoveUser use cases, and those plus the use case handler into
 * the presenter. inject then hands the presenter and navigator to the activity. The presenter and
 * navigator are cached per component instance, while the other providers call their module method
 * on every request.
 */
package com.david.worldtourist.common.di.components;

import android.content.Context;

import com.david.worldtourist.authentication.data.boundary.UserDataSource;
import com.david.worldtourist.authentication.data.boundary.UserRepository;
import com.david.worldtourist.authentication.di.modules.UserRepositoryModule;
import com.david.worldtourist.authentication.di.modules.UserRepositoryModule_LocalDataSourceFactory;
import com.david.worldtourist.authentication.di.modules.UserRepositoryModule_RemoteDataSourceFactory;
import com.david.worldtourist.authentication.di.modules.UserRepositoryModule_UserRepositoryFactory;
import com.david.worldtourist.authentication.domain.usecase.GetUser;
import com.david.worldtourist.authentication.domain.usecase.RemoveUser;
import com.david.worldtourist.common.di.modules.HomeActivityModule;
import com.david.worldtourist.common.di.modules.HomeActivityModule_NavigatorFactory;
import com.david.worldtourist.common.di.modules.HomePresenterModule;
import com.david.worldtourist.common.di.modules.HomePresenterModule_GetUserFactory;
import com.david.worldtourist.common.di.modules.HomePresenterModule_HomePresenterFactory;
import com.david.worldtourist.common.di.modules.HomePresenterModule_RemoveUserFactory;
import com.david.worldtourist.common.domain.UseCaseHandler;
import com.david.worldtourist.common.presentation.activity.HomeActivity;
import com.david.worldtourist.common.presentation.activity.HomeActivity_MembersInjector;
import com.david.worldtourist.common.presentation.boundary.ActivityPresenter;
import com.david.worldtourist.common.presentation.boundary.ActivityView;
import com.david.worldtourist.common.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<UseCaseHandler> getUseCaseHandlerProvider;

  private Provider<Context> getContextProvider;

  private Provider<UserDataSource> localDataSourceProvider;

  private Provider<UserDataSource> remoteDataSourceProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<GetUser> getUserProvider;

  private Provider<RemoveUser> removeUserProvider;

  /**
   * Holds a caching provider, so every request through this component returns the same presenter.
   */
  private Provider<ActivityPresenter<ActivityView>> homePresenterProvider;

  private Provider<Navigator> navigatorProvider;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private DaggerActivityComponent(Builder builder) {
    // build always passes its own builder, so this holds on every path; the assert is checked only
    // when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory captures the provider objects passed to it. Creating one
   * before its inputs would hand it a null field, tripping its assert or failing on the first get.
   */
  private void initialize(final Builder builder) {
    // These adapters ask the application component on each get, so the handler and context are
    // fetched lazily rather than captured at build time.
    this.getUseCaseHandlerProvider = new GetUseCaseHandlerProvider(builder.applicationComponent);
    this.getContextProvider = new GetContextProvider(builder.applicationComponent);
    this.localDataSourceProvider =
        UserRepositoryModule_LocalDataSourceFactory.create(
            builder.userRepositoryModule, getContextProvider);
    this.remoteDataSourceProvider =
        UserRepositoryModule_RemoteDataSourceFactory.create(builder.userRepositoryModule);
    this.userRepositoryProvider =
        UserRepositoryModule_UserRepositoryFactory.create(
            builder.userRepositoryModule, localDataSourceProvider, remoteDataSourceProvider);
    this.getUserProvider =
        HomePresenterModule_GetUserFactory.create(builder.homePresenterModule, userRepositoryProvider);
    this.removeUserProvider =
        HomePresenterModule_RemoveUserFactory.create(
            builder.homePresenterModule, userRepositoryProvider);
    // DoubleCheck.provider keeps the first presenter it creates. The use case handler and both use
    // cases are therefore resolved only once for this component, and later injections reuse them.
    this.homePresenterProvider =
        DoubleCheck.provider(
            HomePresenterModule_HomePresenterFactory.create(
                builder.homePresenterModule,
                getUseCaseHandlerProvider,
                getUserProvider,
                removeUserProvider));
    // The navigator is cached the same way, so repeated injections share one navigator.
    this.navigatorProvider =
        DoubleCheck.provider(HomeActivityModule_NavigatorFactory.create(builder.homeActivityModule));
    // The injector receives providers, not objects, so nothing in the chain is built until inject
    // runs.
    this.homeActivityMembersInjector =
        HomeActivity_MembersInjector.create(homePresenterProvider, navigatorProvider);
  }

  @Override
  public void inject(HomeActivity activity) {
    // Fills the activity's presenter and navigator fields; injecting again through the same
    // component yields the same two objects.
    homeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private HomeActivityModule homeActivityModule;

    private HomePresenterModule homePresenterModule;

    private UserRepositoryModule userRepositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Modules with no-argument constructors get defaults, but the activity module and application
     * component must be supplied. For example, builder().applicationComponent(app).build() throws
     * naming HomeActivityModule as required.
     */
    public ActivityComponent build() {
      if (userRepositoryModule == null) {
        this.userRepositoryModule = new UserRepositoryModule();
      }
      if (homePresenterModule == null) {
        this.homePresenterModule = new HomePresenterModule();
      }
      if (homeActivityModule == null) {
        throw new IllegalStateException(HomeActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Each setter rejects null at once through checkNotNull, so a bad argument fails here rather
     * than inside build.
     */
    public Builder homeActivityModule(HomeActivityModule homeActivityModule) {
      this.homeActivityModule = Preconditions.checkNotNull(homeActivityModule);
      return this;
    }

    public Builder homePresenterModule(HomePresenterModule homePresenterModule) {
      this.homePresenterModule = Preconditions.checkNotNull(homePresenterModule);
      return this;
    }

    public Builder userRepositoryModule(UserRepositoryModule userRepositoryModule) {
      this.userRepositoryModule = Preconditions.checkNotNull(userRepositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts the application component's getter to a Provider and throws if it returns null.
   */
  private static class GetUseCaseHandlerProvider implements Provider<UseCaseHandler> {
    private final ApplicationComponent applicationComponent;

    GetUseCaseHandlerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UseCaseHandler get() {
      return Preconditions.checkNotNull(
          applicationComponent.getUseCaseHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the context, which the local data source factory consumes.
   */
  private static class GetContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    GetContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          applicationComponent.getContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
