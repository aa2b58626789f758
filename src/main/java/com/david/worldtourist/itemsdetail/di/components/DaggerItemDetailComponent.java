/*
 * Builds the object graph behind the item detail screen and hands out its presenter. The builder
 * collects module instances and an ApplicationComponent. It fills in defaults for most modules and
 * throws when the permission module or the application component is missing. The constructor then
 * wires each dependency as a javax.inject.Provider: data sources feed repositories, repositories
 * feed use-case factories, and the use cases plus the UseCaseHandler feed the presenter factory.
 * Context and UseCaseHandler are fetched lazily from the ApplicationComponent, and only the rating
 * data source, rating repository and permission controller are cached per component instance.
 */
package com.david.worldtourist.itemsdetail.di.components;

import static dagger.internal.Preconditions.checkNotNull;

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
import com.david.worldtourist.items.data.boundary.ItemsDataSource;
import com.david.worldtourist.items.data.boundary.ItemsRepository;
import com.david.worldtourist.items.data.boundary.RestApi;
import com.david.worldtourist.items.data.remote.googleAPI.GooglePlacesJSONParser;
import com.david.worldtourist.items.data.remote.ticketmasterAPI.TicketmasterJSONParser;
import com.david.worldtourist.items.data.remote.wikipediaAPI.WikipediaJSONParser;
import com.david.worldtourist.items.di.modules.ItemsRepositoryModule;
import com.david.worldtourist.items.di.modules.ItemsRepositoryModule_GooglePlacesJSONParserFactory;
import com.david.worldtourist.items.di.modules.ItemsRepositoryModule_ItemsRepositoryFactory;
import com.david.worldtourist.items.di.modules.ItemsRepositoryModule_LocalDataSourceFactory;
import com.david.worldtourist.items.di.modules.ItemsRepositoryModule_PlacesApiFactory;
import com.david.worldtourist.items.di.modules.ItemsRepositoryModule_RemoteDataSourceFactory;
import com.david.worldtourist.items.di.modules.ItemsRepositoryModule_TicketApiFactory;
import com.david.worldtourist.items.di.modules.ItemsRepositoryModule_TicketmasterJSONParserFactory;
import com.david.worldtourist.items.di.modules.ItemsRepositoryModule_WikiApiFactory;
import com.david.worldtourist.items.di.modules.ItemsRepositoryModule_WikipediaJSONParserFactory;
import com.david.worldtourist.items.domain.usecase.GetItemCategory;
import com.david.worldtourist.items.domain.usecase.GetItemCategory_Factory;
import com.david.worldtourist.itemsdetail.di.modules.ItemDetailPresenterModule;
import com.david.worldtourist.itemsdetail.di.modules.ItemDetailPresenterModule_ClearMessageConnectionFactory;
import com.david.worldtourist.itemsdetail.di.modules.ItemDetailPresenterModule_ClearRatingConnectionFactory;
import com.david.worldtourist.itemsdetail.di.modules.ItemDetailPresenterModule_ItemDetailPresenterFactory;
import com.david.worldtourist.itemsdetail.di.modules.RatingRepositoryModule;
import com.david.worldtourist.itemsdetail.di.modules.RatingRepositoryModule_RatingDataSourceFactory;
import com.david.worldtourist.itemsdetail.di.modules.RatingRepositoryModule_RatingRepositoryFactory;
import com.david.worldtourist.itemsdetail.domain.usecase.CacheReport;
import com.david.worldtourist.itemsdetail.domain.usecase.CacheReport_Factory;
import com.david.worldtourist.itemsdetail.domain.usecase.ClearConnection;
import com.david.worldtourist.itemsdetail.domain.usecase.GetItem;
import com.david.worldtourist.itemsdetail.domain.usecase.GetItemFilter;
import com.david.worldtourist.itemsdetail.domain.usecase.GetItemFilter_Factory;
import com.david.worldtourist.itemsdetail.domain.usecase.GetItem_Factory;
import com.david.worldtourist.itemsdetail.domain.usecase.SaveItem;
import com.david.worldtourist.itemsdetail.domain.usecase.SaveItem_Factory;
import com.david.worldtourist.itemsdetail.presentation.boundary.ItemDetailPresenter;
import com.david.worldtourist.itemsdetail.presentation.boundary.ItemDetailView;
import com.david.worldtourist.itemsmap.data.boundary.ItemsMapRepository;
import com.david.worldtourist.itemsmap.data.boundary.MapsDataSource;
import com.david.worldtourist.itemsmap.di.modules.ItemsMapRepositoryModule;
import com.david.worldtourist.itemsmap.di.modules.ItemsMapRepositoryModule_DirectionsDataSourceFactory;
import com.david.worldtourist.itemsmap.di.modules.ItemsMapRepositoryModule_ItemsMapRepositoryFactory;
import com.david.worldtourist.itemsmap.domain.usecase.CacheMapCoordinates;
import com.david.worldtourist.itemsmap.domain.usecase.CacheMapCoordinates_Factory;
import com.david.worldtourist.message.data.boundary.MessageDataSource;
import com.david.worldtourist.message.data.boundary.MessageRepository;
import com.david.worldtourist.message.di.modules.MessageRepositoryModule;
import com.david.worldtourist.message.di.modules.MessageRepositoryModule_LocalMessageDataSourceFactory;
import com.david.worldtourist.message.di.modules.MessageRepositoryModule_MessageRepositoryFactory;
import com.david.worldtourist.message.di.modules.MessageRepositoryModule_RemoteMessageDataSourceFactory;
import com.david.worldtourist.message.domain.usecase.CacheMessage;
import com.david.worldtourist.message.domain.usecase.CacheMessage_Factory;
import com.david.worldtourist.message.domain.usecase.EditMessage;
import com.david.worldtourist.message.domain.usecase.EditMessage_Factory;
import com.david.worldtourist.message.domain.usecase.GetMessages;
import com.david.worldtourist.message.domain.usecase.GetMessages_Factory;
import com.david.worldtourist.permissions.device.boundary.PermissionController;
import com.david.worldtourist.permissions.di.modules.PermissionControllerModule;
import com.david.worldtourist.permissions.di.modules.PermissionControllerModule_PermissionControllerFactory;
import com.david.worldtourist.permissions.domain.usecase.IsNetworkAvailable;
import com.david.worldtourist.permissions.domain.usecase.IsNetworkAvailable_Factory;
import com.david.worldtourist.preferences.di.modules.PreferenceRepositoryModule;
import com.david.worldtourist.rating.data.boundary.RatingDataSource;
import com.david.worldtourist.rating.data.boundary.RatingRepository;
import com.david.worldtourist.rating.domain.usecase.GetRatingValue;
import com.david.worldtourist.rating.domain.usecase.GetRatingValue_Factory;
import com.david.worldtourist.rating.domain.usecase.UpdateRating;
import com.david.worldtourist.rating.domain.usecase.UpdateRating_Factory;
import com.david.worldtourist.report.data.boundary.ReportDataSource;
import com.david.worldtourist.report.data.boundary.ReportRepository;
import com.david.worldtourist.report.di.modules.ReportRepositoryModule;
import com.david.worldtourist.report.di.modules.ReportRepositoryModule_ReportDataSourceFactory;
import com.david.worldtourist.report.di.modules.ReportRepositoryModule_ReportRepositoryFactory;
import com.david.worldtourist.useritems.domain.usecases.DeleteItems;
import com.david.worldtourist.useritems.domain.usecases.DeleteItems_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Every field below is a Provider assigned exactly once, in initialize, so the component is fully
 * wired by the time the constructor returns.
 */
@SuppressWarnings("unchecked")
public final class DaggerItemDetailComponent implements ItemDetailComponent {
  /**
   * Calls ApplicationComponent.getContext() on every get(); shared by the items, message and user
   * local data sources.
   */
  private Provider<Context> getContextProvider;

  /**
   * Calls ApplicationComponent.getUseCaseHandler() on every get(); only the presenter factory
   * consumes it.
   */
  private Provider<UseCaseHandler> getUseCaseHandlerProvider;

  private Provider<UserDataSource> userRemoteDataSourceProvider;

  private Provider<MessageDataSource.Remote> remoteMessageDataSourceProvider;

  private Provider<ItemsDataSource.Local> localDataSourceProvider;

  private Provider<TicketmasterJSONParser> ticketmasterJSONParserProvider;

  /**
   * The three RestApi providers share one type and differ only by the module factory and JSON
   * parser that built them; all three are combined into remoteDataSourceProvider.
   */
  private Provider<RestApi> ticketApiProvider;

  private Provider<GooglePlacesJSONParser> googlePlacesJSONParserProvider;

  private Provider<RestApi> placesApiProvider;

  private Provider<WikipediaJSONParser> wikipediaJSONParserProvider;

  private Provider<RestApi> wikiApiProvider;

  private Provider<ItemsDataSource.Remote> remoteDataSourceProvider;

  /**
   * Feeds five use-case factories; because it is not wrapped in DoubleCheck, each of those use
   * cases triggers its own call into the module's repository factory.
   */
  private Provider<ItemsRepository> itemsRepositoryProvider;

  private Provider<GetItemCategory> getItemCategoryProvider;

  private Provider<MapsDataSource> directionsDataSourceProvider;

  private Provider<ItemsMapRepository> itemsMapRepositoryProvider;

  private Provider<CacheMapCoordinates> cacheMapCoordinatesProvider;

  private Provider<MessageDataSource.Local> localMessageDataSourceProvider;

  private Provider<MessageRepository> messageRepositoryProvider;

  private Provider<CacheMessage> cacheMessageProvider;

  private Provider<ReportDataSource> reportDataSourceProvider;

  private Provider<ReportRepository> reportRepositoryProvider;

  private Provider<CacheReport> cacheReportProvider;

  private Provider<UserDataSource> userLocalDataSourceProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<GetUser> getUserProvider;

  private Provider<GetItem> getItemProvider;

  private Provider<GetItemFilter> getItemFilterProvider;

  private Provider<SaveItem> saveItemProvider;

  private Provider<DeleteItems> deleteItemsProvider;

  private Provider<GetMessages> getMessagesProvider;

  private Provider<EditMessage> editMessageProvider;

  /**
   * Wrapped in DoubleCheck, so one rating data source and one rating repository exist per
   * component, shared by GetRatingValue, UpdateRating and the rating ClearConnection.
   */
  private Provider<RatingDataSource> ratingDataSourceProvider;

  private Provider<RatingRepository> ratingRepositoryProvider;

  private Provider<GetRatingValue> getRatingValueProvider;

  private Provider<UpdateRating> updateRatingProvider;

  /**
   * Same type as clearRatingConnectionProvider: the message variant is built from the message
   * repository and the rating variant from the rating repository, so swapping them in the
   * presenter call would still compile but wire the wrong repository.
   */
  private Provider<ClearConnection> clearMessageConnectionProvider;

  private Provider<ClearConnection> clearRatingConnectionProvider;

  /**
   * Cached with DoubleCheck, so every IsNetworkAvailable built here shares one
   * PermissionController.
   */
  private Provider<PermissionController> permissionControllerProvider;

  private Provider<IsNetworkAvailable> isNetworkAvailableProvider;

  private Provider<ItemDetailPresenter<ItemDetailView>> itemDetailPresenterProvider;

  /**
   * Reached only through Builder.build(), which has already filled defaults and checked the
   * required inputs, so the assert (active only with -ea) cannot fail on that path.
   */
  private DaggerItemDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers must set permissionControllerModule and applicationComponent before build(); the other
   * modules are optional.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers in dependency order because each create(...) call captures the provider
   * references it is given at that moment. Moving, for example, the itemsRepositoryProvider
   * assignment below getItemCategoryProvider would hand that factory null instead of a provider.
   */
  private void initialize(final Builder builder) {
    // Nothing is fetched from the ApplicationComponent yet; the adapter defers the call to get(),
    // so a component that returns null is only noticed when the presenter is first requested.
    this.getUseCaseHandlerProvider =
        new UseCaseHandlerProvider(builder.applicationComponent);
    this.getContextProvider = new ContextProvider(builder.applicationComponent);
    this.localDataSourceProvider =
        ItemsRepositoryModule_LocalDataSourceFactory.create(
            builder.itemsRepositoryModule, getContextProvider);
    this.ticketmasterJSONParserProvider =
        ItemsRepositoryModule_TicketmasterJSONParserFactory.create(builder.itemsRepositoryModule);
    // NetworkClient_Factory.create() is called separately here, for the other two APIs, and for
    // the directions and report data sources, so each consumer gets its own factory object.
    this.ticketApiProvider =
        ItemsRepositoryModule_TicketApiFactory.create(
            builder.itemsRepositoryModule,
            NetworkClient_Factory.create(),
            ticketmasterJSONParserProvider);
    this.googlePlacesJSONParserProvider =
        ItemsRepositoryModule_GooglePlacesJSONParserFactory.create(builder.itemsRepositoryModule);
    this.placesApiProvider =
        ItemsRepositoryModule_PlacesApiFactory.create(
            builder.itemsRepositoryModule,
            NetworkClient_Factory.create(),
            googlePlacesJSONParserProvider);
    this.wikipediaJSONParserProvider =
        ItemsRepositoryModule_WikipediaJSONParserFactory.create(builder.itemsRepositoryModule);
    this.wikiApiProvider =
        ItemsRepositoryModule_WikiApiFactory.create(
            builder.itemsRepositoryModule,
            NetworkClient_Factory.create(),
            wikipediaJSONParserProvider);
    // The remote items source aggregates the three APIs; together with the Context-backed local
    // source it forms ItemsRepository, whose factory takes local first, then remote.
    this.remoteDataSourceProvider =
        ItemsRepositoryModule_RemoteDataSourceFactory.create(
            builder.itemsRepositoryModule,
            ticketApiProvider,
            placesApiProvider,
            wikiApiProvider);
    this.itemsRepositoryProvider =
        ItemsRepositoryModule_ItemsRepositoryFactory.create(
            builder.itemsRepositoryModule,
            localDataSourceProvider,
            remoteDataSourceProvider);
    // Use-case factories receive a no-op MembersInjector, so nothing is injected after constructor
    // injection; the repository provider is their only dependency.
    this.getItemCategoryProvider =
        GetItemCategory_Factory.create(
            MembersInjectors.<GetItemCategory>noOp(), itemsRepositoryProvider);
    // The directions data source needs only a network client factory; it backs the map repository
    // that CacheMapCoordinates uses.
    this.directionsDataSourceProvider =
        ItemsMapRepositoryModule_DirectionsDataSourceFactory.create(
            builder.itemsMapRepositoryModule, NetworkClient_Factory.create());
    this.itemsMapRepositoryProvider =
        ItemsMapRepositoryModule_ItemsMapRepositoryFactory.create(
            builder.itemsMapRepositoryModule, directionsDataSourceProvider);
    this.cacheMapCoordinatesProvider =
        CacheMapCoordinates_Factory.create(
            MembersInjectors.<CacheMapCoordinates>noOp(), itemsMapRepositoryProvider);
    // The message repository factory takes remote before local, the opposite of the items
    // repository; argument order must match each factory's create signature.
    this.remoteMessageDataSourceProvider =
        MessageRepositoryModule_RemoteMessageDataSourceFactory.create(
            builder.messageRepositoryModule);
    this.localMessageDataSourceProvider =
        MessageRepositoryModule_LocalMessageDataSourceFactory.create(
            builder.messageRepositoryModule, getContextProvider);
    this.messageRepositoryProvider =
        MessageRepositoryModule_MessageRepositoryFactory.create(
            builder.messageRepositoryModule,
            remoteMessageDataSourceProvider,
            localMessageDataSourceProvider);
    this.cacheMessageProvider =
        CacheMessage_Factory.create(
            MembersInjectors.<CacheMessage>noOp(), messageRepositoryProvider);
    // The report data source, like the directions source, depends only on a network client factory
    // and feeds the repository behind CacheReport.
    this.reportDataSourceProvider =
        ReportRepositoryModule_ReportDataSourceFactory.create(
            builder.reportRepositoryModule, NetworkClient_Factory.create());
    this.reportRepositoryProvider =
        ReportRepositoryModule_ReportRepositoryFactory.create(
            builder.reportRepositoryModule, reportDataSourceProvider);
    this.cacheReportProvider =
        CacheReport_Factory.create(MembersInjectors.<CacheReport>noOp(), reportRepositoryProvider);
    // The user repository factory takes local then remote, again following its own create
    // signature.
    this.userLocalDataSourceProvider =
        UserRepositoryModule_LocalDataSourceFactory.create(
            builder.userRepositoryModule, getContextProvider);
    this.userRemoteDataSourceProvider =
        UserRepositoryModule_RemoteDataSourceFactory.create(builder.userRepositoryModule);
    this.userRepositoryProvider =
        UserRepositoryModule_UserRepositoryFactory.create(
            builder.userRepositoryModule, userLocalDataSourceProvider, userRemoteDataSourceProvider);
    this.getUserProvider =
        GetUser_Factory.create(MembersInjectors.<GetUser>noOp(), userRepositoryProvider);
    // GetItem, GetItemFilter, SaveItem and DeleteItems all reuse itemsRepositoryProvider; since it
    // is uncached, each resulting use case gets the result of a separate get().
    this.getItemProvider =
        GetItem_Factory.create(MembersInjectors.<GetItem>noOp(), itemsRepositoryProvider);
    this.getItemFilterProvider =
        GetItemFilter_Factory.create(
            MembersInjectors.<GetItemFilter>noOp(), itemsRepositoryProvider);
    this.saveItemProvider =
        SaveItem_Factory.create(MembersInjectors.<SaveItem>noOp(), itemsRepositoryProvider);
    this.deleteItemsProvider =
        DeleteItems_Factory.create(MembersInjectors.<DeleteItems>noOp(), itemsRepositoryProvider);
    this.getMessagesProvider =
        GetMessages_Factory.create(
            MembersInjectors.<GetMessages>noOp(), messageRepositoryProvider);
    this.editMessageProvider =
        EditMessage_Factory.create(
            MembersInjectors.<EditMessage>noOp(), messageRepositoryProvider);
    // DoubleCheck calls the wrapped factory on the first get() and returns that same object
    // afterwards; the repository wraps the already cached data source, so the single repository
    // holds the single data source.
    this.ratingDataSourceProvider =
        DoubleCheck.provider(
            RatingRepositoryModule_RatingDataSourceFactory.create(builder.ratingRepositoryModule));
    this.ratingRepositoryProvider =
        DoubleCheck.provider(
            RatingRepositoryModule_RatingRepositoryFactory.create(
                builder.ratingRepositoryModule, ratingDataSourceProvider));
    this.getRatingValueProvider =
        GetRatingValue_Factory.create(
            MembersInjectors.<GetRatingValue>noOp(), ratingRepositoryProvider);
    this.updateRatingProvider =
        UpdateRating_Factory.create(
            MembersInjectors.<UpdateRating>noOp(), ratingRepositoryProvider);
    this.clearMessageConnectionProvider =
        ItemDetailPresenterModule_ClearMessageConnectionFactory.create(
            builder.itemDetailPresenterModule, messageRepositoryProvider);
    // Because ratingRepositoryProvider is cached, this ClearConnection and the rating use cases
    // act on one repository instance, while the message variant triggers its own repository call.
    this.clearRatingConnectionProvider =
        ItemDetailPresenterModule_ClearRatingConnectionFactory.create(
            builder.itemDetailPresenterModule, ratingRepositoryProvider);
    // The permission module has no default; build() guarantees it is non-null before this line
    // runs.
    this.permissionControllerProvider =
        DoubleCheck.provider(
            PermissionControllerModule_PermissionControllerFactory.create(
                builder.permissionControllerModule));
    this.isNetworkAvailableProvider =
        IsNetworkAvailable_Factory.create(
            MembersInjectors.<IsNetworkAvailable>noOp(), permissionControllerProvider);
    // Seventeen providers follow the module, in the exact positional order of the factory's create
    // method; the two ClearConnection providers share a type, so a mix-up between them is not
    // caught at compile time.
    this.itemDetailPresenterProvider =
        ItemDetailPresenterModule_ItemDetailPresenterFactory.create(
            builder.itemDetailPresenterModule,
            getUseCaseHandlerProvider,
            getItemCategoryProvider,
            cacheMapCoordinatesProvider,
            cacheMessageProvider,
            cacheReportProvider,
            getUserProvider,
            getItemProvider,
            getItemFilterProvider,
            saveItemProvider,
            deleteItemsProvider,
            getMessagesProvider,
            editMessageProvider,
            getRatingValueProvider,
            updateRatingProvider,
            clearMessageConnectionProvider,
            clearRatingConnectionProvider,
            isNetworkAvailableProvider);
  }

  @Override
  public ItemDetailPresenter<ItemDetailView> getItemsDetailPresenter() {
    // Runs the presenter factory again on every call rather than returning a stored presenter;
    // uncached dependencies are requested anew, while the rating data source, rating repository
    // and permission controller are reused across calls.
    return itemDetailPresenterProvider.get();
  }

  /**
   * Each setter rejects null with a NullPointerException via checkNotNull and returns this for
   * chaining; calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    /**
     * Stays null until its setter is called; build() replaces a null with a new instance made by
     * the no-argument constructor.
     */
    private ItemsRepositoryModule itemsRepositoryModule;

    private ItemsMapRepositoryModule itemsMapRepositoryModule;

    private MessageRepositoryModule messageRepositoryModule;

    private RatingRepositoryModule ratingRepositoryModule;

    private UserRepositoryModule userRepositoryModule;

    private ReportRepositoryModule reportRepositoryModule;

    /**
     * Required: build() throws IllegalStateException if this is still null, since it has no
     * default.
     */
    private PermissionControllerModule permissionControllerModule;

    private ItemDetailPresenterModule itemDetailPresenterModule;

    /**
     * Required: the source of Context and UseCaseHandler, which have no other binding here.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Example: builder().applicationComponent(app).build() with no permission module throws
     * IllegalStateException naming PermissionControllerModule; that check runs before the
     * application component check, so when both are missing only the permission module is
     * reported.
     */
    public ItemDetailComponent build() {
      // Filling defaults writes into the builder itself, so a second build() on the same builder
      // reuses these same module instances.
      if (itemsRepositoryModule == null) {
        this.itemsRepositoryModule = new ItemsRepositoryModule();
      }
      if (itemsMapRepositoryModule == null) {
        this.itemsMapRepositoryModule = new ItemsMapRepositoryModule();
      }
      if (messageRepositoryModule == null) {
        this.messageRepositoryModule = new MessageRepositoryModule();
      }
      if (reportRepositoryModule == null) {
        this.reportRepositoryModule = new ReportRepositoryModule();
      }
      if (userRepositoryModule == null) {
        this.userRepositoryModule = new UserRepositoryModule();
      }
      if (ratingRepositoryModule == null) {
        this.ratingRepositoryModule = new RatingRepositoryModule();
      }
      if (itemDetailPresenterModule == null) {
        this.itemDetailPresenterModule = new ItemDetailPresenterModule();
      }
      if (permissionControllerModule == null) {
        throw new IllegalStateException(
            PermissionControllerModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerItemDetailComponent(this);
    }

    public Builder itemDetailPresenterModule(
        ItemDetailPresenterModule itemDetailPresenterModule) {
      this.itemDetailPresenterModule = checkNotNull(itemDetailPresenterModule);
      return this;
    }

    public Builder itemsRepositoryModule(ItemsRepositoryModule itemsRepositoryModule) {
      this.itemsRepositoryModule = checkNotNull(itemsRepositoryModule);
      return this;
    }

    public Builder itemsMapRepositoryModule(ItemsMapRepositoryModule itemsMapRepositoryModule) {
      this.itemsMapRepositoryModule = checkNotNull(itemsMapRepositoryModule);
      return this;
    }

    public Builder messageRepositoryModule(MessageRepositoryModule messageRepositoryModule) {
      this.messageRepositoryModule = checkNotNull(messageRepositoryModule);
      return this;
    }

    public Builder ratingRepositoryModule(RatingRepositoryModule ratingRepositoryModule) {
      this.ratingRepositoryModule = checkNotNull(ratingRepositoryModule);
      return this;
    }

    public Builder userRepositoryModule(UserRepositoryModule userRepositoryModule) {
      this.userRepositoryModule = checkNotNull(userRepositoryModule);
      return this;
    }

    public Builder reportRepositoryModule(ReportRepositoryModule reportRepositoryModule) {
      this.reportRepositoryModule = checkNotNull(reportRepositoryModule);
      return this;
    }

    public Builder permissionControllerModule(
        PermissionControllerModule permissionControllerModule) {
      this.permissionControllerModule = checkNotNull(permissionControllerModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder preferenceRepositoryModule(
        PreferenceRepositoryModule preferenceRepositoryModule) {
      // Checks for null but stores nothing, so passing a module here changes no binding.
      checkNotNull(preferenceRepositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Turns ApplicationComponent.getContext() into a Provider<Context>; checkNotNull converts a null
   * return into a NullPointerException with the given message at get() time.
   */
  private static class ContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return checkNotNull(
          applicationComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Follows the same pattern as ContextProvider, for the UseCaseHandler; it caches nothing, so
   * each get() asks the application component again.
   */
  private static class UseCaseHandlerProvider implements Provider<UseCaseHandler> {
    private final ApplicationComponent applicationComponent;

    UseCaseHandlerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UseCaseHandler get() {
      return checkNotNull(
          applicationComponent.getUseCaseHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
