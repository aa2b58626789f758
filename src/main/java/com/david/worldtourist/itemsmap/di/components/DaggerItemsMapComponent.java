/*
 * Builds the object graph for the items map presenter. A Builder collects the Dagger modules and
 * an ApplicationComponent, and build() supplies defaults for the optional modules. initialize()
 * then chains Provider objects from the leaves (context, parsers, network clients, data sources)
 * through repositories and use cases up to the presenter. The voice controller and permission
 * controller providers are memoized with DoubleCheck, so the use cases that depend on them share
 * one controller per component instance. The use case handler and Context are not built here but
 * are fetched from the ApplicationComponent on each request, and getItemsMapPresenter is the
 * single exit point of the graph.
 */
package com.david.worldtourist.itemsmap.di.components;

import android.content.Context;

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
import com.david.worldtourist.items.domain.usecase.CacheItem;
import com.david.worldtourist.items.domain.usecase.CacheItemCategory;
import com.david.worldtourist.items.domain.usecase.CacheItemCategory_Factory;
import com.david.worldtourist.items.domain.usecase.CacheItem_Factory;
import com.david.worldtourist.items.domain.usecase.GetItemCategory;
import com.david.worldtourist.items.domain.usecase.GetItemCategory_Factory;
import com.david.worldtourist.items.domain.usecase.GetItems;
import com.david.worldtourist.items.domain.usecase.GetItems_Factory;
import com.david.worldtourist.itemsdetail.domain.usecase.GetItem;
import com.david.worldtourist.itemsdetail.domain.usecase.GetItem_Factory;
import com.david.worldtourist.itemsmap.data.boundary.ItemsMapRepository;
import com.david.worldtourist.itemsmap.data.boundary.MapsDataSource;
import com.david.worldtourist.itemsmap.di.modules.ItemsMapPresenterModule;
import com.david.worldtourist.itemsmap.di.modules.ItemsMapPresenterModule_ItemsMapPresenterFactory;
import com.david.worldtourist.itemsmap.di.modules.ItemsMapRepositoryModule;
import com.david.worldtourist.itemsmap.di.modules.ItemsMapRepositoryModule_DirectionsDataSourceFactory;
import com.david.worldtourist.itemsmap.di.modules.ItemsMapRepositoryModule_ItemsMapRepositoryFactory;
import com.david.worldtourist.itemsmap.domain.usecase.CacheMapCoordinates;
import com.david.worldtourist.itemsmap.domain.usecase.CacheMapCoordinates_Factory;
import com.david.worldtourist.itemsmap.domain.usecase.DeleteRoute;
import com.david.worldtourist.itemsmap.domain.usecase.DeleteRoute_Factory;
import com.david.worldtourist.itemsmap.domain.usecase.GetAddress;
import com.david.worldtourist.itemsmap.domain.usecase.GetAddress_Factory;
import com.david.worldtourist.itemsmap.domain.usecase.GetMapCoordinates;
import com.david.worldtourist.itemsmap.domain.usecase.GetMapCoordinates_Factory;
import com.david.worldtourist.itemsmap.domain.usecase.GetRoute;
import com.david.worldtourist.itemsmap.domain.usecase.GetRoute_Factory;
import com.david.worldtourist.itemsmap.presentation.boundary.ItemsMapPresenter;
import com.david.worldtourist.itemsmap.presentation.boundary.ItemsMapView;
import com.david.worldtourist.permissions.device.boundary.PermissionController;
import com.david.worldtourist.permissions.di.modules.PermissionControllerModule;
import com.david.worldtourist.permissions.di.modules.PermissionControllerModule_PermissionControllerFactory;
import com.david.worldtourist.permissions.domain.usecase.IsNetworkAvailable;
import com.david.worldtourist.permissions.domain.usecase.IsNetworkAvailable_Factory;
import com.david.worldtourist.permissions.domain.usecase.IsPermissionGranted;
import com.david.worldtourist.permissions.domain.usecase.IsPermissionGranted_Factory;
import com.david.worldtourist.permissions.domain.usecase.RequestPermission;
import com.david.worldtourist.permissions.domain.usecase.RequestPermission_Factory;
import com.david.worldtourist.preferences.data.boundary.PreferenceDataSource;
import com.david.worldtourist.preferences.data.boundary.PreferenceRepository;
import com.david.worldtourist.preferences.di.modules.PreferenceRepositoryModule;
import com.david.worldtourist.preferences.di.modules.PreferenceRepositoryModule_PreferenceDataSourceFactory;
import com.david.worldtourist.preferences.di.modules.PreferenceRepositoryModule_PreferenceRepositoryFactory;
import com.david.worldtourist.preferences.domain.usecase.GetCoordinates;
import com.david.worldtourist.preferences.domain.usecase.GetCoordinates_Factory;
import com.david.worldtourist.preferences.domain.usecase.GetDistance;
import com.david.worldtourist.preferences.domain.usecase.GetDistance_Factory;
import com.david.worldtourist.preferences.domain.usecase.GetItemTypes;
import com.david.worldtourist.preferences.domain.usecase.GetItemTypes_Factory;
import com.david.worldtourist.sensors.di.modules.SensorControllerModule;
import com.david.worldtourist.voice.device.boundary.VoiceController;
import com.david.worldtourist.voice.di.modules.VoiceControllerModule;
import com.david.worldtourist.voice.di.modules.VoiceControllerModule_VoiceControllerFactory;
import com.david.worldtourist.voice.domain.usecase.ReleaseVoiceRecognition;
import com.david.worldtourist.voice.domain.usecase.ReleaseVoiceRecognition_Factory;
import com.david.worldtourist.voice.domain.usecase.StartVoiceRecognition;
import com.david.worldtourist.voice.domain.usecase.StartVoiceRecognition_Factory;
import com.david.worldtourist.voice.domain.usecase.StopVoiceRecognition;
import com.david.worldtourist.voice.domain.usecase.StopVoiceRecognition_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances come only from Builder.build(), because the constructor is private. All provider
 * fields are assigned once, in initialize, and are never reassigned afterwards.
 */
public final class DaggerItemsMapComponent implements ItemsMapComponent {
  private Provider<UseCaseHandler> getUseCaseHandlerProvider;

  private Provider<Context> getContextProvider;

  private Provider<ItemsDataSource.Local> localDataSourceProvider;

  private Provider<TicketmasterJSONParser> ticketmasterJSONParserProvider;

  /**
   * The three RestApi providers share one type, so they are told apart only by field name and by
   * the module factory that fills them. Swapping two of them would still compile but would pair an
   * API with the wrong parser.
   */
  private Provider<RestApi> ticketApiProvider;

  private Provider<GooglePlacesJSONParser> googlePlacesJSONParserProvider;

  private Provider<RestApi> placesApiProvider;

  private Provider<WikipediaJSONParser> wikipediaJSONParserProvider;

  private Provider<RestApi> wikiApiProvider;

  private Provider<ItemsDataSource.Remote> remoteDataSourceProvider;

  private Provider<ItemsRepository> itemsRepositoryProvider;

  private Provider<CacheItemCategory> cacheItemCategoryProvider;

  private Provider<GetItemCategory> getItemCategoryProvider;

  private Provider<CacheItem> cacheItemProvider;

  /**
   * Backs route and address lookups; it reaches the presenter only through the map repository
   * provider.
   */
  private Provider<MapsDataSource> directionsDataSourceProvider;

  private Provider<ItemsMapRepository> itemsMapRepositoryProvider;

  private Provider<CacheMapCoordinates> cacheMapCoordinatesProvider;

  private Provider<GetItem> getItemProvider;

  private Provider<PreferenceDataSource> preferenceDataSourceProvider;

  private Provider<PreferenceRepository> preferenceRepositoryProvider;

  private Provider<GetCoordinates> getCoordinatesProvider;

  private Provider<GetMapCoordinates> getMapCoordinatesProvider;

  private Provider<GetDistance> getDistanceProvider;

  private Provider<GetItemTypes> getItemTypesProvider;

  private Provider<GetItems> getItemsProvider;

  private Provider<GetRoute> getRouteProvider;

  private Provider<DeleteRoute> deleteRouteProvider;

  /**
   * Memoized through DoubleCheck in initialize, so this provider hands out one VoiceController per
   * component instance.
   */
  private Provider<VoiceController> voiceControllerProvider;

  private Provider<StartVoiceRecognition> startVoiceRecognitionProvider;

  private Provider<StopVoiceRecognition> stopVoiceRecognitionProvider;

  private Provider<ReleaseVoiceRecognition> releaseVoiceRecognitionProvider;

  private Provider<GetAddress> getAddressProvider;

  /**
   * Memoized like the voice controller, so the three permission use cases read the same
   * PermissionController.
   */
  private Provider<PermissionController> permissionControllerProvider;

  private Provider<IsPermissionGranted> isPermissionGrantedProvider;

  private Provider<IsNetworkAvailable> isNetworkAvailableProvider;

  private Provider<RequestPermission> requestPermissionProvider;

  private Provider<ItemsMapPresenter<ItemsMapView>> itemsMapPresenterProvider;

  private DaggerItemsMapComponent(Builder builder) {
    // Only checked when the JVM runs with assertions enabled; build() is the sole caller and
    // always passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory receives provider fields as arguments when it is created, so
   * a field must be assigned before any later line passes it; moving a line above its dependencies
   * would hand a null provider to that factory. Only the chain of providers is built here, and
   * objects are created later when get() is called.
   */
  private void initialize(final Builder builder) {

    // Captures builder.applicationComponent once, then each get() calls back into that component.
    // A null answer fails fast with a NullPointerException carrying the message below, instead of
    // spreading into the graph.
    this.getUseCaseHandlerProvider =
        new Provider<UseCaseHandler>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public UseCaseHandler get() {
            return Preconditions.checkNotNull(
                applicationComponent.getUseCaseHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Uses the same pattern as the handler provider. This Context feeds the local items data
    // source, the preference data source and the voice controller.
    this.getContextProvider =
        new Provider<Context>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // builder.itemsRepositoryModule is never null here, because build() either keeps the caller's
    // module or creates a default before construction.
    this.localDataSourceProvider =
        ItemsRepositoryModule_LocalDataSourceFactory.create(
            builder.itemsRepositoryModule, getContextProvider);

    this.ticketmasterJSONParserProvider =
        ItemsRepositoryModule_TicketmasterJSONParserFactory.create(
            builder.itemsRepositoryModule);

    // Each RestApi pairs its own NetworkClient_Factory.create() call with its own parser provider.
    // The network client factory takes no module argument.
    this.ticketApiProvider =
        ItemsRepositoryModule_TicketApiFactory.create(
            builder.itemsRepositoryModule,
            NetworkClient_Factory.create(),
            ticketmasterJSONParserProvider);

    this.googlePlacesJSONParserProvider =
        ItemsRepositoryModule_GooglePlacesJSONParserFactory.create(
            builder.itemsRepositoryModule);

    this.placesApiProvider =
        ItemsRepositoryModule_PlacesApiFactory.create(
            builder.itemsRepositoryModule,
            NetworkClient_Factory.create(),
            googlePlacesJSONParserProvider);

    this.wikipediaJSONParserProvider =
        ItemsRepositoryModule_WikipediaJSONParserFactory.create(
            builder.itemsRepositoryModule);

    this.wikiApiProvider =
        ItemsRepositoryModule_WikiApiFactory.create(
            builder.itemsRepositoryModule,
            NetworkClient_Factory.create(),
            wikipediaJSONParserProvider);

    // The remote source combines all three APIs in the order ticket, places, wiki. The factory's
    // parameter order decides which API lands where, and since all three are RestApi, a reordering
    // would compile silently.
    this.remoteDataSourceProvider =
        ItemsRepositoryModule_RemoteDataSourceFactory.create(
            builder.itemsRepositoryModule, ticketApiProvider, placesApiProvider, wikiApiProvider);

    // Joins the local and remote sources. cacheItemCategory, getItemCategory, cacheItem, getItem
    // and getItems are all built on this repository.
    this.itemsRepositoryProvider =
        ItemsRepositoryModule_ItemsRepositoryFactory.create(
            builder.itemsRepositoryModule, localDataSourceProvider, remoteDataSourceProvider);

    // MembersInjectors.noOp() means the use case gets no field injection after construction, so
    // its repository arrives through the factory alone.
    this.cacheItemCategoryProvider =
        CacheItemCategory_Factory.create(MembersInjectors.noOp(), itemsRepositoryProvider);

    this.getItemCategoryProvider =
        GetItemCategory_Factory.create(MembersInjectors.noOp(), itemsRepositoryProvider);

    this.cacheItemProvider =
        CacheItem_Factory.create(MembersInjectors.noOp(), itemsRepositoryProvider);

    // The map data source gets its own network client and no parser. The map repository below
    // wraps it, and cacheMapCoordinates, getMapCoordinates, getRoute, deleteRoute and getAddress
    // all read through that repository.
    this.directionsDataSourceProvider =
        ItemsMapRepositoryModule_DirectionsDataSourceFactory.create(
            builder.itemsMapRepositoryModule, NetworkClient_Factory.create());

    this.itemsMapRepositoryProvider =
        ItemsMapRepositoryModule_ItemsMapRepositoryFactory.create(
            builder.itemsMapRepositoryModule, directionsDataSourceProvider);

    this.cacheMapCoordinatesProvider =
        CacheMapCoordinates_Factory.create(MembersInjectors.noOp(), itemsMapRepositoryProvider);

    this.getItemProvider =
        GetItem_Factory.create(MembersInjectors.noOp(), itemsRepositoryProvider);

    // Preference storage needs the Context. getCoordinates, getDistance and getItemTypes are the
    // use cases built on its repository.
    this.preferenceDataSourceProvider =
        PreferenceRepositoryModule_PreferenceDataSourceFactory.create(
            builder.preferenceRepositoryModule, getContextProvider);

    this.preferenceRepositoryProvider =
        PreferenceRepositoryModule_PreferenceRepositoryFactory.create(
            builder.preferenceRepositoryModule, preferenceDataSourceProvider);

    this.getCoordinatesProvider =
        GetCoordinates_Factory.create(MembersInjectors.noOp(), preferenceRepositoryProvider);

    this.getMapCoordinatesProvider =
        GetMapCoordinates_Factory.create(MembersInjectors.noOp(), itemsMapRepositoryProvider);

    this.getDistanceProvider =
        GetDistance_Factory.create(MembersInjectors.noOp(), preferenceRepositoryProvider);

    this.getItemTypesProvider =
        GetItemTypes_Factory.create(MembersInjectors.noOp(), preferenceRepositoryProvider);

    this.getItemsProvider =
        GetItems_Factory.create(MembersInjectors.noOp(), itemsRepositoryProvider);

    this.getRouteProvider =
        GetRoute_Factory.create(MembersInjectors.noOp(), itemsMapRepositoryProvider);

    this.deleteRouteProvider =
        DeleteRoute_Factory.create(MembersInjectors.noOp(), itemsMapRepositoryProvider);

    // DoubleCheck wraps the factory so that the first get() creates the VoiceController and later
    // calls return that same instance. As a result, start, stop and release recognition act on one
    // controller. Without the wrapper, each use case could receive its own controller.
    this.voiceControllerProvider =
        DoubleCheck.provider(
            VoiceControllerModule_VoiceControllerFactory.create(
                builder.voiceControllerModule, getContextProvider));

    this.startVoiceRecognitionProvider =
        StartVoiceRecognition_Factory.create(MembersInjectors.noOp(), voiceControllerProvider);

    this.stopVoiceRecognitionProvider =
        StopVoiceRecognition_Factory.create(MembersInjectors.noOp(), voiceControllerProvider);

    this.releaseVoiceRecognitionProvider =
        ReleaseVoiceRecognition_Factory.create(MembersInjectors.noOp(), voiceControllerProvider);

    this.getAddressProvider =
        GetAddress_Factory.create(MembersInjectors.noOp(), itemsMapRepositoryProvider);

    // Memoized the same way, so the permission check, the network check and the permission request
    // share one controller. This module has no default in build() and must come from the caller.
    this.permissionControllerProvider =
        DoubleCheck.provider(
            PermissionControllerModule_PermissionControllerFactory.create(
                builder.permissionControllerModule));

    this.isPermissionGrantedProvider =
        IsPermissionGranted_Factory.create(MembersInjectors.noOp(), permissionControllerProvider);

    this.isNetworkAvailableProvider =
        IsNetworkAvailable_Factory.create(MembersInjectors.noOp(), permissionControllerProvider);

    this.requestPermissionProvider =
        RequestPermission_Factory.create(MembersInjectors.noOp(), permissionControllerProvider);

    // Takes the presenter module plus twenty providers, passed positionally in the order the
    // factory's create method expects. Calling get() on the result pulls each use case from its
    // provider at that moment.
    this.itemsMapPresenterProvider =
        ItemsMapPresenterModule_ItemsMapPresenterFactory.create(
            builder.itemsMapPresenterModule,
            getUseCaseHandlerProvider,
            cacheItemCategoryProvider,
            getItemCategoryProvider,
            cacheItemProvider,
            cacheMapCoordinatesProvider,
            getItemProvider,
            getCoordinatesProvider,
            getMapCoordinatesProvider,
            getDistanceProvider,
            getItemTypesProvider,
            getItemsProvider,
            getRouteProvider,
            deleteRouteProvider,
            startVoiceRecognitionProvider,
            stopVoiceRecognitionProvider,
            releaseVoiceRecognitionProvider,
            getAddressProvider,
            isPermissionGrantedProvider,
            isNetworkAvailableProvider,
            requestPermissionProvider);
  }

  /**
   * Not memoized in this class, so each call asks the presenter factory again. Across calls, only
   * the voice and permission controllers are reused from earlier requests.
   */
  @Override
  public ItemsMapPresenter<ItemsMapView> getItemsMapPresenter() {
    return itemsMapPresenterProvider.get();
  }

  /**
   * Collects modules and the parent component before build(). Every setter rejects null with a
   * NullPointerException and returns this for chaining.
   */
  public static final class Builder {
    private ItemsMapPresenterModule itemsMapPresenterModule;

    private ItemsRepositoryModule itemsRepositoryModule;

    private PreferenceRepositoryModule preferenceRepositoryModule;

    private VoiceControllerModule voiceControllerModule;

    private PermissionControllerModule permissionControllerModule;

    private ItemsMapRepositoryModule itemsMapRepositoryModule;

    /**
     * Required, because it supplies the UseCaseHandler and Context; build() throws if it was never
     * set.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fills in a default for each module that has a no-argument constructor.
     * PermissionControllerModule and ApplicationComponent have no default and must be set first,
     * or an IllegalStateException naming the missing type is thrown. For example,
     * builder().applicationComponent(app).build() fails on the permission module check, because
     * that check runs before the application component check.
     */
    public ItemsMapComponent build() {
      if (itemsRepositoryModule == null) {
        this.itemsRepositoryModule = new ItemsRepositoryModule();
      }
      if (itemsMapRepositoryModule == null) {
        this.itemsMapRepositoryModule = new ItemsMapRepositoryModule();
      }
      if (preferenceRepositoryModule == null) {
        this.preferenceRepositoryModule = new PreferenceRepositoryModule();
      }
      if (voiceControllerModule == null) {
        this.voiceControllerModule = new VoiceControllerModule();
      }
      if (permissionControllerModule == null) {
        throw new IllegalStateException(
            PermissionControllerModule.class.getCanonicalName() + " must be set");
      }
      if (itemsMapPresenterModule == null) {
        this.itemsMapPresenterModule = new ItemsMapPresenterModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Setters called after this point change only the builder, not the component. The
      // component's factories and anonymous providers already hold the module and component
      // references that were read during construction.
      return new DaggerItemsMapComponent(this);
    }

    public Builder itemsMapPresenterModule(ItemsMapPresenterModule itemsMapPresenterModule) {
      this.itemsMapPresenterModule =
          Preconditions.checkNotNull(itemsMapPresenterModule);
      return this;
    }

    public Builder itemsRepositoryModule(ItemsRepositoryModule itemsRepositoryModule) {
      this.itemsRepositoryModule = Preconditions.checkNotNull(itemsRepositoryModule);
      return this;
    }

    /**
     * @deprecated This method is a no-op.
     */
    @Deprecated
    public Builder sensorControllerModule(SensorControllerModule sensorControllerModule) {
      // The argument is still checked for null, so passing null throws even though the module is
      // otherwise discarded.
      Preconditions.checkNotNull(sensorControllerModule);
      return this;
    }

    public Builder preferenceRepositoryModule(
        PreferenceRepositoryModule preferenceRepositoryModule) {
      this.preferenceRepositoryModule =
          Preconditions.checkNotNull(preferenceRepositoryModule);
      return this;
    }

    public Builder permissionControllerModule(
        PermissionControllerModule permissionControllerModule) {
      this.permissionControllerModule =
          Preconditions.checkNotNull(permissionControllerModule);
      return this;
    }

    public Builder voiceControllerModule(VoiceControllerModule voiceControllerModule) {
      this.voiceControllerModule = Preconditions.checkNotNull(voiceControllerModule);
      return this;
    }

    public Builder itemsMapRepositoryModule(
        ItemsMapRepositoryModule itemsMapRepositoryModule) {
      this.itemsMapRepositoryModule =
          Preconditions.checkNotNull(itemsMapRepositoryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
