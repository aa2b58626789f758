/*
 * Implements ReportComponent by linking a chain of providers that ends in the report presenter.
 * Builder collects the modules and the ApplicationComponent, build() supplies defaults or rejects
 * missing inputs, and the constructor runs initialize() once to connect each provider to those it
 * depends on. The report use cases draw on one ReportRepository provider built over a data source
 * that takes the network client provider. User lookup goes through local and remote user sources,
 * and the network check uses a PermissionController cached for this component.
 */
package com.david.worldtourist.report.di.components;

import android.content.Context;

import com.david.worldtourist.authentication.data.boundary.UserDataSource;
import com.david.worldtourist.authentication.data.boundary.UserRepository;
import com.david.worldtourist.authentication.di.modules.UserRepositoryModule;
import com.david.worldtourist.authentication.di.modules.UserRepositoryModule_LocalDataSourceFactory;
import com.david.worldtourist.authentication.di.modules.UserRepositoryModule_RemoteDataSourceFactory;
import com.david.worldtourist.authentication.di.modules.UserRepositoryModule_UserRepositoryFactory;
import com.david.worldtourist.authentication.domain.usecase.GetUser;
import com.david.worldtourist.authentication.domain.usecase.GetUser_Factory;
import com.david.worldtourist.common.data.remote.NetworkClient_Factory;
import com.david.worldtourist.common.di.components.ApplicationComponent;
import com.david.worldtourist.common.domain.UseCaseHandler;
import com.david.worldtourist.common.presentation.boundary.FragmentView;
import com.david.worldtourist.itemsdetail.domain.usecase.CacheReport;
import com.david.worldtourist.itemsdetail.domain.usecase.CacheReport_Factory;
import com.david.worldtourist.permissions.device.boundary.PermissionController;
import com.david.worldtourist.permissions.di.modules.PermissionControllerModule;
import com.david.worldtourist.permissions.di.modules.PermissionControllerModule_PermissionControllerFactory;
import com.david.worldtourist.permissions.domain.usecase.IsNetworkAvailable;
import com.david.worldtourist.permissions.domain.usecase.IsNetworkAvailable_Factory;
import com.david.worldtourist.report.data.boundary.ReportDataSource;
import com.david.worldtourist.report.data.boundary.ReportRepository;
import com.david.worldtourist.report.di.modules.ReportPresenterModule;
import com.david.worldtourist.report.di.modules.ReportPresenterModule_ReportPresenterFactory;
import com.david.worldtourist.report.di.modules.ReportRepositoryModule;
import com.david.worldtourist.report.di.modules.ReportRepositoryModule_ReportDataSourceFactory;
import com.david.worldtourist.report.di.modules.ReportRepositoryModule_ReportRepositoryFactory;
import com.david.worldtourist.report.domain.usecase.GetReport;
import com.david.worldtourist.report.domain.usecase.GetReport_Factory;
import com.david.worldtourist.report.domain.usecase.SendReport;
import com.david.worldtourist.report.domain.usecase.SendReport_Factory;
import com.david.worldtourist.report.presentation.boundary.ReportPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerReportComponent implements ReportComponent {
  private Provider<UseCaseHandler> getUseCaseHandlerProvider;

  private Provider<ReportDataSource> reportDataSourceProvider;

  private Provider<ReportRepository> reportRepositoryProvider;

  private Provider<CacheReport> cacheReportProvider;

  private Provider<GetReport> getReportProvider;
    /**
     * Used only by the local user data source; the remote user source is built without a Context.
     */
    private Provider<Context> getContextProvider;

  private Provider<UserDataSource> localDataSourceProvider;

  private Provider<UserDataSource> remoteDataSourceProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<GetUser> getUserProvider;

  private Provider<SendReport> sendReportProvider;

    private Provider<PermissionController> permissionControllerProvider;

  private Provider<IsNetworkAvailable> isNetworkAvailableProvider;

  private Provider<ReportPresenter<FragmentView>> reportPresenterProvider;

  /**
   * Private so that instances come only from Builder.build(), which has already checked the
   * required inputs; the assert runs only with assertions enabled.
   */
  private DaggerReportComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Keep these assignments in dependency order: each create call receives the current value of an
   * earlier field, so moving a line above the one that sets its argument would hand null to that
   * factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Adapts the parent component's use-case handler into a Provider so the presenter factory can
    // take it like any other dependency.
    this.getUseCaseHandlerProvider =
        new com_david_worldtourist_common_di_components_ApplicationComponent_getUseCaseHandler(
            builder.applicationComponent);
    this.reportDataSourceProvider =
        ReportRepositoryModule_ReportDataSourceFactory.create(
            builder.reportRepositoryModule, NetworkClient_Factory.create());
    // The repository wraps the report data source built just above, so reportDataSourceProvider
    // must be assigned first.
    this.reportRepositoryProvider =
        ReportRepositoryModule_ReportRepositoryFactory.create(
            builder.reportRepositoryModule, reportDataSourceProvider);
    // CacheReport, GetReport and SendReport all take the same reportRepositoryProvider; the noOp
    // injectors add no field injection.
    this.cacheReportProvider =
        CacheReport_Factory.create(MembersInjectors.<CacheReport>noOp(), reportRepositoryProvider);
    this.getReportProvider =
        GetReport_Factory.create(MembersInjectors.<GetReport>noOp(), reportRepositoryProvider);
      this.getContextProvider =
              new com_david_worldtourist_common_di_components_ApplicationComponent_getContext(
                      builder.applicationComponent);
    // Local (Context-based) and remote user sources both feed the user repository factory, which
    // GetUser then draws on.
    this.localDataSourceProvider =
        UserRepositoryModule_LocalDataSourceFactory.create(
            builder.userRepositoryModule, getContextProvider);
    this.remoteDataSourceProvider =
        UserRepositoryModule_RemoteDataSourceFactory.create(builder.userRepositoryModule);
    this.userRepositoryProvider =
        UserRepositoryModule_UserRepositoryFactory.create(
            builder.userRepositoryModule, localDataSourceProvider, remoteDataSourceProvider);
    this.getUserProvider =
        GetUser_Factory.create(MembersInjectors.<GetUser>noOp(), userRepositoryProvider);
    this.sendReportProvider =
        SendReport_Factory.create(MembersInjectors.<SendReport>noOp(), reportRepositoryProvider);
      // DoubleCheck makes the permission controller a single instance per component, created on
      // the first get() and reused after that.
      this.permissionControllerProvider =
              DoubleCheck.provider(
                      PermissionControllerModule_PermissionControllerFactory.create(
                              builder.permissionControllerModule));
    this.isNetworkAvailableProvider =
        IsNetworkAvailable_Factory.create(
                MembersInjectors.<IsNetworkAvailable>noOp(), permissionControllerProvider);
    // Six providers go to the presenter module's factory; how the presenter is put together from
    // them is up to that module.
    this.reportPresenterProvider =
        ReportPresenterModule_ReportPresenterFactory.create(
            builder.reportPresenterModule,
            getUseCaseHandlerProvider,
            cacheReportProvider,
            getReportProvider,
            getUserProvider,
            sendReportProvider,
            isNetworkAvailableProvider);
  }

  /**
   * reportPresenterProvider has no DoubleCheck wrapper, so whether repeated calls share one
   * presenter depends on the module's factory.
   */
  @Override
  public ReportPresenter<FragmentView> getReportPresenter() {
    return reportPresenterProvider.get();
  }

  /**
   * Three modules fall back to no-argument instances, while the permission controller module and
   * the ApplicationComponent have to be supplied.
   */
  public static final class Builder {
      private ReportPresenterModule reportPresenterModule;

    private ReportRepositoryModule reportRepositoryModule;

      private PermissionControllerModule permissionControllerModule;

    private UserRepositoryModule userRepositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Example: a builder given only applicationComponent(...) throws IllegalStateException naming
     * PermissionControllerModule; adding permissionControllerModule(...) succeeds, with fresh
     * report repository, user repository and report presenter modules.
     */
    public ReportComponent build() {
      if (reportRepositoryModule == null) {
        this.reportRepositoryModule = new ReportRepositoryModule();
      }
      if (userRepositoryModule == null) {
        this.userRepositoryModule = new UserRepositoryModule();
      }
      // Checked before applicationComponent, so when both are missing the message names the
      // permission module.
      if (permissionControllerModule == null) {
        throw new IllegalStateException(PermissionControllerModule.class.getCanonicalName() + " must be set");
      }
      if (reportPresenterModule == null) {
        this.reportPresenterModule = new ReportPresenterModule();
      }
      if (applicationComponent == null) {
          throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReportComponent(this);
    }

    /**
     * Every setter rejects null through checkNotNull and returns this for chaining; calling one
     * twice keeps the last value.
     */
    public Builder reportPresenterModule(ReportPresenterModule reportPresenterModule) {
      this.reportPresenterModule = Preconditions.checkNotNull(reportPresenterModule);
      return this;
    }

    public Builder reportRepositoryModule(ReportRepositoryModule reportRepositoryModule) {
      this.reportRepositoryModule = Preconditions.checkNotNull(reportRepositoryModule);
      return this;
    }

      public Builder permissionControllerModule(PermissionControllerModule permissionControllerModule) {
          this.permissionControllerModule = Preconditions.checkNotNull(permissionControllerModule);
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
   * Calls the parent component on every get() and turns a null handler into a NullPointerException
   * with the message below.
   */
  private static class com_david_worldtourist_common_di_components_ApplicationComponent_getUseCaseHandler
      implements Provider<UseCaseHandler> {
    private final ApplicationComponent applicationComponent;

    com_david_worldtourist_common_di_components_ApplicationComponent_getUseCaseHandler(
        ApplicationComponent applicationComponent) {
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
     * Same adapter for Context: each get() asks the parent again and rejects a null result.
     */
    private static class com_david_worldtourist_common_di_components_ApplicationComponent_getContext
            implements Provider<Context> {
        private final ApplicationComponent applicationComponent;

        com_david_worldtourist_common_di_components_ApplicationComponent_getContext(
                ApplicationComponent applicationComponent) {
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
