/*
 * Wires the login screen's object graph and hands out LoginPresenter instances. A Builder collects
 * three modules and the ApplicationComponent; build() rejects a missing
 * AuthenticationControllerModule or ApplicationComponent and supplies default user-repository and
 * presenter modules. The constructor then runs initialize once, which creates every provider in
 * dependency order, and getLoginPresenter asks the last of them for a presenter. Only the
 * authentication controller is memoized, so DoLogin and AuthResult share one controller for the
 * life of the component.
 */
package com.david.worldtourist.authentication.di.components;

import android.content.Context;

import com.david.worldtourist.authentication.data.boundary.AuthenticationController;
import com.david.worldtourist.authentication.data.boundary.UserDataSource;
import com.david.worldtourist.authentication.data.boundary.UserRepository;
import com.david.worldtourist.authentication.di.modules.AuthenticationControllerModule;
import com.david.worldtourist.authentication.di.modules.AuthenticationControllerModule_AuthenticationControllerFactory;
import com.david.worldtourist.authentication.di.modules.LoginPresenterModule;
import com.david.worldtourist.authentication.di.modules.LoginPresenterModule_GetUserFactory;
import com.david.worldtourist.authentication.di.modules.LoginPresenterModule_LoginPresenterFactory;
import com.david.worldtourist.authentication.di.modules.LoginPresenterModule_SaveUserFactory;
import com.david.worldtourist.authentication.di.modules.UserRepositoryModule;
import com.david.worldtourist.authentication.di.modules.UserRepositoryModule_LocalDataSourceFactory;
import com.david.worldtourist.authentication.di.modules.UserRepositoryModule_RemoteDataSourceFactory;
import com.david.worldtourist.authentication.di.modules.UserRepositoryModule_UserRepositoryFactory;
import com.david.worldtourist.authentication.domain.usecase.AuthResult;
import com.david.worldtourist.authentication.domain.usecase.AuthResult_Factory;
import com.david.worldtourist.authentication.domain.usecase.DoLogin;
import com.david.worldtourist.authentication.domain.usecase.DoLogin_Factory;
import com.david.worldtourist.authentication.domain.usecase.GetUser;
import com.david.worldtourist.authentication.domain.usecase.SaveUser;
import com.david.worldtourist.authentication.presentation.boundary.LoginPresenter;
import com.david.worldtourist.authentication.presentation.boundary.LoginView;
import com.david.worldtourist.common.di.components.ApplicationComponent;
import com.david.worldtourist.common.domain.UseCaseHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  private Provider<UseCaseHandler> getUseCaseHandlerProvider;

  private Provider<AuthenticationController> authenticationControllerProvider;

  private Provider<DoLogin> doLoginProvider;

  private Provider<AuthResult> authResultProvider;

  private Provider<Context> getContextProvider;

  private Provider<UserDataSource> localDataSourceProvider;

  private Provider<UserDataSource> remoteDataSourceProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<GetUser> getUserProvider;

  private Provider<SaveUser> saveUserProvider;

  private Provider<LoginPresenter<LoginView>> loginPresenterProvider;

  private DaggerLoginComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Reads the UseCaseHandler from the ApplicationComponent on every get, not once at build time.
    this.getUseCaseHandlerProvider = new ApplicationUseCaseHandlerProvider(builder.applicationComponent);
    // DoubleCheck caches the first controller it creates, so DoLogin and AuthResult, which both
    // receive this provider, share one instance.
    this.authenticationControllerProvider = DoubleCheck.provider(AuthenticationControllerModule_AuthenticationControllerFactory.create(builder.authenticationControllerModule));
    // The no-op members injector performs no field injection on DoLogin; its only dependency here
    // is the controller provider.
    this.doLoginProvider = DoLogin_Factory.create(MembersInjectors.<DoLogin>noOp(), authenticationControllerProvider);
    this.authResultProvider = AuthResult_Factory.create(MembersInjectors.<AuthResult>noOp(), authenticationControllerProvider);
    this.getContextProvider = new ApplicationContextProvider(builder.applicationComponent);
    // The local data source is the only one that needs a Context, which is taken from the
    // ApplicationComponent.
    this.localDataSourceProvider = UserRepositoryModule_LocalDataSourceFactory.create(builder.userRepositoryModule, getContextProvider);
    this.remoteDataSourceProvider = UserRepositoryModule_RemoteDataSourceFactory.create(builder.userRepositoryModule);
    // Neither data source nor the repository is wrapped in DoubleCheck, so this component keeps
    // none of them between calls; whether instances repeat is up to the module.
    this.userRepositoryProvider = UserRepositoryModule_UserRepositoryFactory.create(builder.userRepositoryModule, localDataSourceProvider, remoteDataSourceProvider);
    this.getUserProvider = LoginPresenterModule_GetUserFactory.create(builder.loginPresenterModule, userRepositoryProvider);
    this.saveUserProvider = LoginPresenterModule_SaveUserFactory.create(builder.loginPresenterModule, userRepositoryProvider);
    // Must stay last: it reads every provider assigned above, and moving it earlier would hand
    // null fields to the factory.
    this.loginPresenterProvider = LoginPresenterModule_LoginPresenterFactory.create(builder.loginPresenterModule, getUseCaseHandlerProvider, doLoginProvider, authResultProvider, getUserProvider, saveUserProvider);
  }

  @Override
  public LoginPresenter<LoginView> getLoginPresenter() {  
    // This class caches no presenter, so each call goes through the whole factory chain again.
    return loginPresenterProvider.get();
  }

  public static final class Builder {
    private LoginPresenterModule loginPresenterModule;

    private UserRepositoryModule userRepositoryModule;

    private AuthenticationControllerModule authenticationControllerModule;

    private ApplicationComponent applicationComponent;

    private Builder() {  
    }

    public LoginComponent build() {  
      // Checked first, so a builder missing both required parts reports this module rather than
      // the ApplicationComponent.
      if (authenticationControllerModule == null) {
       throw new IllegalStateException(AuthenticationControllerModule.class.getCanonicalName() + " must be set");
      }
      // These two modules are created on demand with no-argument constructors, while the two
      // required parts checked above and below have no default.
      if (userRepositoryModule == null) {
        this.userRepositoryModule = new UserRepositoryModule();
      }
      if (loginPresenterModule == null) {
        this.loginPresenterModule = new LoginPresenterModule();
      }
      if (applicationComponent == null) {
       throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginPresenterModule(LoginPresenterModule loginPresenterModule) {  
      // checkNotNull throws a NullPointerException right away, so a null never reaches build() and
      // cannot be mistaken for an unset module.
      this.loginPresenterModule = Preconditions.checkNotNull(loginPresenterModule);
      return this;
    }

    public Builder userRepositoryModule(UserRepositoryModule userRepositoryModule) {  
      this.userRepositoryModule = Preconditions.checkNotNull(userRepositoryModule);
      return this;
    }

    public Builder authenticationControllerModule(AuthenticationControllerModule authenticationControllerModule) {  
      this.authenticationControllerModule = Preconditions.checkNotNull(authenticationControllerModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts ApplicationComponent.getContext to a Provider, calling it on every get and throwing a
   * NullPointerException if it returns null.
   */
  private static class ApplicationContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ApplicationContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          applicationComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the UseCaseHandler; it keeps no copy, so each get reflects what the
   * ApplicationComponent returns at that moment.
   */
  private static class ApplicationUseCaseHandlerProvider implements Provider<UseCaseHandler> {
    private final ApplicationComponent applicationComponent;

    ApplicationUseCaseHandlerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UseCaseHandler get() {
      return Preconditions.checkNotNull(
          applicationComponent.getUseCaseHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
