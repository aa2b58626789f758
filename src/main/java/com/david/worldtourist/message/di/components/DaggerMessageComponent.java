/*
 * Assembles everything a message presenter needs and hands it out. The Builder collects modules
 * and an application component, and the constructor wires a chain of providers: data sources, then
 * repositories, then use cases, then the presenter provider. getMessagePresenter asks that chain
 * for a presenter. Context and the use-case handler come from the application component. The
 * rating data source, rating repository and permission controller providers each keep one instance
 * per component, while the other providers call their factory on every request. A component exists
 * only through Builder.build, which fails unless the permission module and the application
 * component were supplied.
 */
package com.david.worldtourist.message.di.components;

import android.content.Context;

import com.david.worldtourist.authentication.data.boundary.UserDataSource;
import com.david.worldtourist.authentication.data.boundary.UserRepository;
import com.david.worldtourist.authentication.di.modules.UserRepositoryModule;
import com.david.worldtourist.authentication.di.modules.UserRepositoryModule_LocalDataSourceFactory;
import com.david.worldtourist.authentication.di.modules.UserRepositoryModule_RemoteDataSourceFactory;
import com.david.worldtourist.authentication.di.modules.UserRepositoryModule_UserRepositoryFactory;
import com.david.worldtourist.authentication.domain.usecase.GetUser;
import com.david.worldtourist.authentication.domain.usecase.GetUser_Factory;
import com.david.worldtourist.common.di.components.ApplicationComponent;
import com.david.worldtourist.common.domain.UseCaseHandler;
import com.david.worldtourist.itemsdetail.di.modules.RatingRepositoryModule;
import com.david.worldtourist.itemsdetail.di.modules.RatingRepositoryModule_RatingDataSourceFactory;
import com.david.worldtourist.itemsdetail.di.modules.RatingRepositoryModule_RatingRepositoryFactory;
import com.david.worldtourist.message.data.boundary.MessageDataSource;
import com.david.worldtourist.message.data.boundary.MessageRepository;
import com.david.worldtourist.message.di.modules.MessagePresenterModule;
import com.david.worldtourist.message.di.modules.MessagePresenterModule_PresenterFactory;
import com.david.worldtourist.message.di.modules.MessageRepositoryModule;
import com.david.worldtourist.message.di.modules.MessageRepositoryModule_LocalMessageDataSourceFactory;
import com.david.worldtourist.message.di.modules.MessageRepositoryModule_MessageRepositoryFactory;
import com.david.worldtourist.message.di.modules.MessageRepositoryModule_RemoteMessageDataSourceFactory;
import com.david.worldtourist.message.domain.usecase.CacheMessage;
import com.david.worldtourist.message.domain.usecase.CacheMessage_Factory;
import com.david.worldtourist.message.domain.usecase.EditMessage;
import com.david.worldtourist.message.domain.usecase.EditMessage_Factory;
import com.david.worldtourist.message.domain.usecase.GetMessage;
import com.david.worldtourist.message.domain.usecase.GetMessage_Factory;
import com.david.worldtourist.message.presentation.boundary.MessagePresenter;
import com.david.worldtourist.message.presentation.boundary.MessageView;
import com.david.worldtourist.permissions.device.boundary.PermissionController;
import com.david.worldtourist.permissions.di.modules.PermissionControllerModule;
import com.david.worldtourist.permissions.di.modules.PermissionControllerModule_PermissionControllerFactory;
import com.david.worldtourist.permissions.domain.usecase.IsNetworkAvailable;
import com.david.worldtourist.permissions.domain.usecase.IsNetworkAvailable_Factory;
import com.david.worldtourist.rating.data.boundary.RatingDataSource;
import com.david.worldtourist.rating.data.boundary.RatingRepository;
import com.david.worldtourist.rating.domain.usecase.UpdateRating;
import com.david.worldtourist.rating.domain.usecase.UpdateRating_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The constructor is private, so Builder.build is the only way to create one, and every provider
 * field is set before the instance is returned.
 */
public final class DaggerMessageComponent implements MessageComponent {
  private Provider<Context> getContextProvider;

  private Provider<MessageDataSource.Local> localMessageDataSourceProvider;

  private Provider<MessageDataSource.Remote> remoteMessageDataSourceProvider;

  private Provider<MessageRepository> messageRepositoryProvider;

  private Provider<CacheMessage> cacheMessageProvider;

  private Provider<GetMessage> getMessageProvider;

  private Provider<UserDataSource> localDataSourceProvider;

  private Provider<UserDataSource> remoteDataSourceProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<GetUser> getUserProvider;

  private Provider<EditMessage> editMessageProvider;

  private Provider<RatingDataSource> ratingDataSourceProvider;

  private Provider<RatingRepository> ratingRepositoryProvider;

  private Provider<UpdateRating> updateRatingProvider;

  private Provider<IsNetworkAvailable> isNetworkAvailableProvider;

  /**
   * Has no instance cache, so each getMessagePresenter call runs the module's presenter factory
   * again.
   */
  private Provider<MessagePresenter<MessageView>> presenterProvider;

  private Provider<UseCaseHandler> getUseCaseHandlerProvider;

  private Provider<PermissionController> permissionControllerProvider;

  /**
   * The assert runs only when assertions are enabled; build passes itself, so the builder is never
   * null on that path.
   */
  private DaggerMessageComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory captures the provider object it is given at create time. If
   * an assignment moved below its first use, the later factory would capture a null field.
   */
  private void initialize(final Builder builder) {

    // Wraps the application component's getter, so the handler is fetched from that component on
    // each get rather than held here.
    this.getUseCaseHandlerProvider =
        new com_david_worldtourist_common_di_components_ApplicationComponent_getUseCaseHandler(
            builder.applicationComponent);

    this.remoteMessageDataSourceProvider =
        MessageRepositoryModule_RemoteMessageDataSourceFactory.create(
            builder.messageRepositoryModule);

    this.getContextProvider =
        new com_david_worldtourist_common_di_components_ApplicationComponent_getContext(
            builder.applicationComponent);

    // Needs getContextProvider, which is why the Context provider is assigned just above.
    this.localMessageDataSourceProvider =
        MessageRepositoryModule_LocalMessageDataSourceFactory.create(
            builder.messageRepositoryModule, getContextProvider);

    // Receives remote then local here. The user repository below receives local then remote, so
    // mind the argument order when editing either call.
    this.messageRepositoryProvider =
        MessageRepositoryModule_MessageRepositoryFactory.create(
            builder.messageRepositoryModule,
            remoteMessageDataSourceProvider,
            localMessageDataSourceProvider);

    // noOp means no member injection runs on the use case after the factory constructs it;
    // everything comes through the repository provider.
    this.cacheMessageProvider = CacheMessage_Factory.create(MembersInjectors.noOp(), messageRepositoryProvider);

    this.getMessageProvider = GetMessage_Factory.create(MembersInjectors.noOp(), messageRepositoryProvider);

    this.localDataSourceProvider =
        UserRepositoryModule_LocalDataSourceFactory.create(
            builder.userRepositoryModule, getContextProvider);

    this.remoteDataSourceProvider =
        UserRepositoryModule_RemoteDataSourceFactory.create(builder.userRepositoryModule);

    this.userRepositoryProvider =
        UserRepositoryModule_UserRepositoryFactory.create(
            builder.userRepositoryModule, localDataSourceProvider, remoteDataSourceProvider);

    this.getUserProvider = GetUser_Factory.create(MembersInjectors.noOp(), userRepositoryProvider);

    // Shares messageRepositoryProvider with CacheMessage and GetMessage. That provider is not
    // memoized, so each of them may get its own repository instance.
    this.editMessageProvider = EditMessage_Factory.create(MembersInjectors.noOp(), messageRepositoryProvider);

    // DoubleCheck.provider memoizes: the first get builds the data source, and every later get on
    // this component returns that same object, even across threads.
    this.ratingDataSourceProvider =
        DoubleCheck.provider(
            RatingRepositoryModule_RatingDataSourceFactory.create(builder.ratingRepositoryModule));

    // Also memoized and fed the memoized data source, so one component holds exactly one rating
    // repository over exactly one rating data source.
    this.ratingRepositoryProvider =
        DoubleCheck.provider(
            RatingRepositoryModule_RatingRepositoryFactory.create(
                builder.ratingRepositoryModule, ratingDataSourceProvider));

    this.updateRatingProvider = UpdateRating_Factory.create(MembersInjectors.noOp(), ratingRepositoryProvider);

    // Memoized, so every IsNetworkAvailable created by this component shares one permission
    // controller.
    this.permissionControllerProvider =
        DoubleCheck.provider(
            PermissionControllerModule_PermissionControllerFactory.create(
                builder.permissionControllerModule));

    this.isNetworkAvailableProvider =
        IsNetworkAvailable_Factory.create(MembersInjectors.noOp(), permissionControllerProvider);

    // Receives the use-case handler provider and six use-case providers. A presenter request pulls
    // each of them, which in turn pulls repositories and data sources as needed.
    this.presenterProvider =
        MessagePresenterModule_PresenterFactory.create(
            builder.messagePresenterModule,
            getUseCaseHandlerProvider,
            cacheMessageProvider,
            getMessageProvider,
            getUserProvider,
            editMessageProvider,
            updateRatingProvider,
            isNetworkAvailableProvider);
  }

  @Override
  public MessagePresenter<MessageView> getMessagePresenter() {
    // Goes through the whole provider chain on each call; only the memoized rating and permission
    // objects are reused between calls.
    return presenterProvider.get();
  }

  /**
   * Each module setter is optional except permissionControllerModule and applicationComponent;
   * build supplies defaults for the rest.
   */
  public static final class Builder {
    private MessagePresenterModule messagePresenterModule;

    private MessageRepositoryModule messageRepositoryModule;

    private RatingRepositoryModule ratingRepositoryModule;

    private PermissionControllerModule permissionControllerModule;

    private UserRepositoryModule userRepositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Missing optional modules are created with their no-argument constructors. For example,
     * builder().applicationComponent(app).build() still throws IllegalStateException naming
     * PermissionControllerModule, because that module has no default.
     */
    public MessageComponent build() {
      if (messageRepositoryModule == null) {
        this.messageRepositoryModule = new MessageRepositoryModule();
      }
      if (userRepositoryModule == null) {
        this.userRepositoryModule = new UserRepositoryModule();
      }
      if (ratingRepositoryModule == null) {
        this.ratingRepositoryModule = new RatingRepositoryModule();
      }
      if (permissionControllerModule == null) {
        throw new IllegalStateException(
            PermissionControllerModule.class.getCanonicalName() + " must be set");
      }
      if (messagePresenterModule == null) {
        this.messagePresenterModule = new MessagePresenterModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageComponent(this);
    }

    /**
     * checkNotNull throws a NullPointerException on null, so a module cannot be reset to its
     * default by passing null; leave the setter uncalled instead.
     */
    public Builder messagePresenterModule(MessagePresenterModule messagePresenterModule) {
      this.messagePresenterModule = Preconditions.checkNotNull(messagePresenterModule);
      return this;
    }

    public Builder messageRepositoryModule(MessageRepositoryModule messageRepositoryModule) {
      this.messageRepositoryModule = Preconditions.checkNotNull(messageRepositoryModule);
      return this;
    }

    public Builder ratingRepositoryModule(RatingRepositoryModule ratingRepositoryModule) {
      this.ratingRepositoryModule = Preconditions.checkNotNull(ratingRepositoryModule);
      return this;
    }

    /**
     * Must be called before build; without it build throws.
     */
    public Builder permissionControllerModule(
        PermissionControllerModule permissionControllerModule) {
      this.permissionControllerModule = Preconditions.checkNotNull(permissionControllerModule);
      return this;
    }

    public Builder userRepositoryModule(UserRepositoryModule userRepositoryModule) {
      this.userRepositoryModule = Preconditions.checkNotNull(userRepositoryModule);
      return this;
    }

    /**
     * Required; it is the only source of Context and UseCaseHandler for the graph.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts the component's getContext method to the Provider interface so factories can depend on
   * it like any other provider.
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
      // A null Context from the application component becomes a NullPointerException with this
      // message, at the moment a data source asks for it rather than at build time.
      return Preconditions.checkNotNull(
          applicationComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the use-case handler. It holds nothing itself, so whatever instance policy
   * the application component has applies unchanged.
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
          applicationComponent.getUseCaseHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
