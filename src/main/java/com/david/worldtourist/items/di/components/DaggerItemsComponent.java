/*
 * Builds the object graph behind the items presenter and exposes it through getItemsPresenter. The
 * Builder collects modules and an ApplicationComponent. The private constructor then wires a chain
 * of Providers once, in dependency order: the application's Context and UseCaseHandler feed the
 * data sources, the data sources feed the repositories, the repositories feed the use cases, and
 * the use cases feed the presenter factory. The sensor, voice and permission controller providers
 * are wrapped in DoubleCheck, so within one component instance every use case that needs a
 * controller gets the same controller. No other provider is cached here. Only Builder.build
 * creates an instance, which ensures initialize has run before any presenter is requested.
 */
package com.david.worldtourist.items.di.components;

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
import com.david.worldtourist.items.di.modules.ItemsPresenterModule;
import com.david.worldtourist.items.di.modules.ItemsPresenterModule_PresenterFactory;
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
import com.david.worldtourist.items.domain.usecase.SearchItems;
import com.david.worldtourist.items.domain.usecase.SearchItems_Factory;
import com.david.worldtourist.items.presentation.boundary.ItemsPresenter;
import com.david.worldtourist.items.presentation.boundary.ItemsView;
import com.david.worldtourist.itemsmap.data.boundary.ItemsMapRepository;
import com.david.worldtourist.itemsmap.data.boundary.MapsDataSource;
import com.david.worldtourist.itemsmap.di.modules.ItemsMapRepositoryModule;
import com.david.worldtourist.itemsmap.di.modules.ItemsMapRepositoryModule_DirectionsDataSourceFactory;
import com.david.worldtourist.itemsmap.di.modules.ItemsMapRepositoryModule_ItemsMapRepositoryFactory;
import com.david.worldtourist.itemsmap.domain.usecase.CacheMapCoordinates;
import com.david.worldtourist.itemsmap.domain.usecase.CacheMapCoordinates_Factory;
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
import com.david.worldtourist.preferences.domain.usecase.SaveCoordinates;
import com.david.worldtourist.preferences.domain.usecase.SaveCoordinates_Factory;
import com.david.worldtourist.sensors.device.boundary.SensorController;
import com.david.worldtourist.sensors.di.modules.SensorControllerModule;
import com.david.worldtourist.sensors.di.modules.SensorControllerModule_SensorControllerFactory;
import com.david.worldtourist.sensors.domain.usecase.StartSensorService;
import com.david.worldtourist.sensors.domain.usecase.StartSensorService_Factory;
import com.david.worldtourist.sensors.domain.usecase.StopSensorService;
import com.david.worldtourist.sensors.domain.usecase.StopSensorService_Factory;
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
 * Implements ItemsComponent by holding one Provider per binding. It has no public constructor, so
 * callers must go through builder().build().
 */
public final class DaggerItemsComponent implements ItemsComponent {
  /**
   * Asks the ApplicationComponent for the handler on every get() instead of caching it.
   */
  private Provider<UseCaseHandler> getUseCaseHandlerProvider;

  private Provider<Context> getContextProvider;

  private Provider<ItemsDataSource.Local> localDataSourceProvider;

  private Provider<TicketmasterJSONParser> ticketmasterJSONParserProvider;

  /**
   * The ticket, places and wiki APIs all share the RestApi type. They are told apart only by field
   * and factory, and each one is paired with its own JSON parser provider.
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

  private Provider<MapsDataSource> directionsDataSourceProvider;

  private Provider<ItemsMapRepository> itemsMapRepositoryProvider;

  private Provider<CacheMapCoordinates> cacheMapCoordinatesProvider;

  private Provider<PreferenceDataSource> preferenceDataSourceProvider;

  private Provider<PreferenceRepository> preferenceRepositoryProvider;

  private Provider<GetDistance> getDistanceProvider;

  private Provider<GetItemTypes> getItemTypesProvider;

  private Provider<GetCoordinates> getCoordinatesProvider;

  private Provider<SaveCoordinates> saveCoordinatesProvider;

  private Provider<GetItems> getItemsProvider;

  /**
   * Holds a DoubleCheck-wrapped provider, so the first controller built is the one returned for
   * the life of this component.
   */
  private Provider<SensorController> sensorControllerProvider;

  private Provider<StartSensorService> startSensorServiceProvider;

  private Provider<StopSensorService> stopSensorServiceProvider;

  private Provider<VoiceController> voiceControllerProvider;

  private Provider<StartVoiceRecognition> startVoiceRecognitionProvider;

  private Provider<StopVoiceRecognition> stopVoiceRecognitionProvider;

  private Provider<ReleaseVoiceRecognition> releaseVoiceRecognitionProvider;

  private Provider<SearchItems> searchItemsProvider;

  private Provider<PermissionController> permissionControllerProvider;

  private Provider<IsPermissionGranted> isPermissionGrantedProvider;

  private Provider<IsNetworkAvailable> isNetworkAvailableProvider;

  private Provider<RequestPermission> requestPermissionProvider;

  /**
   * Last link of the chain; it is consulted on every getItemsPresenter call.
   */
  private Provider<ItemsPresenter<ItemsView>> presenterProvider;

  /**
   * The assert runs only when the JVM has assertions enabled. Builder.build always passes itself,
   * so builder is non-null in practice.
   */
  private DaggerItemsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. Each factory receives a provider field's current value when create
   * is called, so a field must be assigned before any later line passes it on. For example, moving
   * the itemsRepositoryProvider assignment below cacheItemCategoryProvider would hand that factory
   * a null provider.
   */
  private void initialize(final Builder builder) {
    this.getUseCaseHandlerProvider =
        new Provider<UseCaseHandler>() {
          // Copies the builder's ApplicationComponent into a final field at wiring time, so
          // calling the builder's setter after build cannot change what this component uses.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UseCaseHandler get() {
            // The null check runs on each get(), not at build time. A null handler from the
            // ApplicationComponent therefore surfaces as a NullPointerException with this message
            // only when the presenter is first built.
            return Preconditions.checkNotNull(
                applicationComponent.getUseCaseHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getContextProvider =
        new Provider<Context>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The local source depends on the application Context, which is fetched lazily through
    // getContextProvider.
    this.localDataSourceProvider =
        ItemsRepositoryModule_LocalDataSourceFactory.create(
            builder.itemsRepositoryModule, getContextProvider);

    this.ticketmasterJSONParserProvider =
        ItemsRepositoryModule_TicketmasterJSONParserFactory.create(
            builder.itemsRepositoryModule);

    // Each API provider gets a network client factory and its matching parser provider. The places
    // and wiki providers below repeat this same pattern.
    this.ticketApiProvider =
        ItemsRepositoryModule_TicketApiFactory.create(
            builder.itemsRepositoryModule, NetworkClient_Factory.create(),
            ticketmasterJSONParserProvider);

    this.googlePlacesJSONParserProvider =
        ItemsRepositoryModule_GooglePlacesJSONParserFactory.create(
            builder.itemsRepositoryModule);

    this.placesApiProvider =
        ItemsRepositoryModule_PlacesApiFactory.create(
            builder.itemsRepositoryModule, NetworkClient_Factory.create(),
            googlePlacesJSONParserProvider);

    this.wikipediaJSONParserProvider =
        ItemsRepositoryModule_WikipediaJSONParserFactory.create(builder.itemsRepositoryModule);

    this.wikiApiProvider =
        ItemsRepositoryModule_WikiApiFactory.create(
            builder.itemsRepositoryModule, NetworkClient_Factory.create(),
            wikipediaJSONParserProvider);

    // Passes the three APIs in the order ticket, places, wiki. The arguments share one type, so
    // swapping two of them would still compile but would wire the wrong API.
    this.remoteDataSourceProvider =
        ItemsRepositoryModule_RemoteDataSourceFactory.create(
            builder.itemsRepositoryModule,
            ticketApiProvider,
            placesApiProvider,
            wikiApiProvider);

    // The repository combines the local and remote sources, and five use cases below depend on it.
    this.itemsRepositoryProvider =
        ItemsRepositoryModule_ItemsRepositoryFactory.create(
            builder.itemsRepositoryModule, localDataSourceProvider, remoteDataSourceProvider);

    // MembersInjectors.noOp() means Dagger performs no field injection on the use case, so it
    // receives its dependencies only through the factory's constructor arguments.
    this.cacheItemCategoryProvider =
        CacheItemCategory_Factory.create(MembersInjectors.noOp(),
            itemsRepositoryProvider);

    this.getItemCategoryProvider =
        GetItemCategory_Factory.create(MembersInjectors.noOp(),
            itemsRepositoryProvider);

    this.cacheItemProvider =
        CacheItem_Factory.create(MembersInjectors.noOp(), itemsRepositoryProvider);

    // The directions source depends only on a network client, and the map repository is then built
    // on top of it.
    this.directionsDataSourceProvider =
        ItemsMapRepositoryModule_DirectionsDataSourceFactory.create(
            builder.itemsMapRepositoryModule, NetworkClient_Factory.create());

    this.itemsMapRepositoryProvider =
        ItemsMapRepositoryModule_ItemsMapRepositoryFactory.create(
            builder.itemsMapRepositoryModule, directionsDataSourceProvider);

    this.cacheMapCoordinatesProvider =
        CacheMapCoordinates_Factory.create(MembersInjectors.noOp(),
            itemsMapRepositoryProvider);

    // Preferences are reached through the same Context provider as the local items source. Four
    // use cases read from or write to this repository.
    this.preferenceDataSourceProvider =
        PreferenceRepositoryModule_PreferenceDataSourceFactory.create(
            builder.preferenceRepositoryModule, getContextProvider);

    this.preferenceRepositoryProvider =
        PreferenceRepositoryModule_PreferenceRepositoryFactory.create(
            builder.preferenceRepositoryModule, preferenceDataSourceProvider);

    this.getDistanceProvider =
        GetDistance_Factory.create(MembersInjectors.noOp(),
            preferenceRepositoryProvider);

    this.getItemTypesProvider =
        GetItemTypes_Factory.create(MembersInjectors.noOp(),
            preferenceRepositoryProvider);

    this.getCoordinatesProvider =
        GetCoordinates_Factory.create(MembersInjectors.noOp(),
            preferenceRepositoryProvider);

    this.saveCoordinatesProvider =
        SaveCoordinates_Factory.create(MembersInjectors.noOp(),
            preferenceRepositoryProvider);

    this.getItemsProvider =
        GetItems_Factory.create(MembersInjectors.noOp(), itemsRepositoryProvider);

    // DoubleCheck.provider memoizes the first result with thread-safe double-checked locking.
    // StartSensorService and StopSensorService therefore hold the same SensorController instance
    // within this component.
    this.sensorControllerProvider =
        DoubleCheck.provider(
            SensorControllerModule_SensorControllerFactory.create(
                builder.sensorControllerModule, getContextProvider));

    this.startSensorServiceProvider =
        StartSensorService_Factory.create(MembersInjectors.noOp(),
            sensorControllerProvider);

    this.stopSensorServiceProvider =
        StopSensorService_Factory.create(MembersInjectors.noOp(),
            sensorControllerProvider);

    // Same memoizing wrapper as the sensor controller, so the start, stop and release voice use
    // cases all share one VoiceController.
    this.voiceControllerProvider =
        DoubleCheck.provider(
            VoiceControllerModule_VoiceControllerFactory.create(
                builder.voiceControllerModule, getContextProvider));

    this.startVoiceRecognitionProvider =
        StartVoiceRecognition_Factory.create(MembersInjectors.noOp(),
            voiceControllerProvider);

    this.stopVoiceRecognitionProvider =
        StopVoiceRecognition_Factory.create(MembersInjectors.noOp(),
            voiceControllerProvider);

    this.releaseVoiceRecognitionProvider =
        ReleaseVoiceRecognition_Factory.create(MembersInjectors.noOp(),
            voiceControllerProvider);

    // SearchItems is built from the no-op injector alone and depends on no repository or
    // controller.
    this.searchItemsProvider =
        SearchItems_Factory.create(MembersInjectors.noOp());

    // Uses the module instance that build() requires the caller to supply, since there is no
    // default for it. The memoized controller backs three permission use cases.
    this.permissionControllerProvider =
        DoubleCheck.provider(
            PermissionControllerModule_PermissionControllerFactory.create(
                builder.permissionControllerModule));

    this.isPermissionGrantedProvider =
        IsPermissionGranted_Factory.create(MembersInjectors.noOp(),
            permissionControllerProvider);

    this.isNetworkAvailableProvider =
        IsNetworkAvailable_Factory.create(MembersInjectors.noOp(),
            permissionControllerProvider);

    this.requestPermissionProvider =
        RequestPermission_Factory.create(MembersInjectors.noOp(),
            permissionControllerProvider);

    // Hands the module the use-case handler plus eighteen use-case providers. The arguments are
    // matched by position to the factory's parameters, so adding or reordering a use case means
    // changing both sides together.
    this.presenterProvider =
        ItemsPresenterModule_PresenterFactory.create(
            builder.itemsPresenterModule,
            getUseCaseHandlerProvider,
            cacheItemCategoryProvider,
            getItemCategoryProvider,
            cacheItemProvider,
            cacheMapCoordinatesProvider,
            getDistanceProvider,
            getItemTypesProvider,
            getCoordinatesProvider,
            saveCoordinatesProvider,
            getItemsProvider,
            startSensorServiceProvider,
            stopSensorServiceProvider,
            startVoiceRecognitionProvider,
            stopVoiceRecognitionProvider,
            releaseVoiceRecognitionProvider,
            searchItemsProvider,
            isPermissionGrantedProvider,
            isNetworkAvailableProvider,
            requestPermissionProvider);
  }

  @Override
  public ItemsPresenter<ItemsView> getItemsPresenter() {
    // Delegates straight to the presenter factory. The presenter provider is not wrapped in
    // DoubleCheck, so this component itself keeps no presenter instance between calls.
    return presenterProvider.get();
  }

  /**
   * Fluent builder whose setters reject null at once, so a missing module can only be detected
   * when build() runs.
   */
  public static final class Builder {
    private ItemsRepositoryModule itemsRepositoryModule;

    private ItemsMapRepositoryModule itemsMapRepositoryModule;

    private PreferenceRepositoryModule preferenceRepositoryModule;

    private SensorControllerModule sensorControllerModule;

    private VoiceControllerModule voiceControllerModule;

    private PermissionControllerModule permissionControllerModule;

    private ItemsPresenterModule itemsPresenterModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fills in defaults for the six modules that have no-arg constructors. It throws
     * IllegalStateException for the two dependencies that have no default. For example,
     * builder().applicationComponent(app).build() fails because no PermissionControllerModule was
     * set. Defaults are written back to the builder's fields, so a second build() reuses the same
     * module objects.
     */
    public ItemsComponent build() {
      if (itemsRepositoryModule == null) {
        this.itemsRepositoryModule = new ItemsRepositoryModule();
      }
      if (itemsMapRepositoryModule == null) {
        this.itemsMapRepositoryModule = new ItemsMapRepositoryModule();
      }
      if (preferenceRepositoryModule == null) {
        this.preferenceRepositoryModule = new PreferenceRepositoryModule();
      }
      if (sensorControllerModule == null) {
        this.sensorControllerModule = new SensorControllerModule();
      }
      if (voiceControllerModule == null) {
        this.voiceControllerModule = new VoiceControllerModule();
      }
      // The message is built from the class's canonical name, so the exception identifies exactly
      // which dependency is missing.
      if (permissionControllerModule == null) {
        throw new IllegalStateException(
            PermissionControllerModule.class.getCanonicalName() + " must be set");
      }
      if (itemsPresenterModule == null) {
        this.itemsPresenterModule = new ItemsPresenterModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Each build() call wires a fresh component. Two components from one builder share module
      // instances but get separate DoubleCheck controllers.
      return new DaggerItemsComponent(this);
    }

    /**
     * Returns this so setters can be chained. A null argument throws NullPointerException here
     * rather than in build().
     */
    public Builder itemsPresenterModule(ItemsPresenterModule itemsPresenterModule) {
      this.itemsPresenterModule = Preconditions.checkNotNull(itemsPresenterModule);
      return this;
    }

    public Builder itemsRepositoryModule(ItemsRepositoryModule itemsRepositoryModule) {
      this.itemsRepositoryModule = Preconditions.checkNotNull(itemsRepositoryModule);
      return this;
    }

    public Builder sensorControllerModule(SensorControllerModule sensorControllerModule) {
      this.sensorControllerModule = Preconditions.checkNotNull(sensorControllerModule);
      return this;
    }

    public Builder itemsMapRepositoryModule(
        ItemsMapRepositoryModule itemsMapRepositoryModule) {
      this.itemsMapRepositoryModule = Preconditions.checkNotNull(itemsMapRepositoryModule);
      return this;
    }

    /**
     * Must be called before build(), because this module has no default.
     */
    public Builder permissionControllerModule(
        PermissionControllerModule permissionControllerModule) {
      this.permissionControllerModule = Preconditions.checkNotNull(permissionControllerModule);
      return this;
    }

    public Builder voiceControllerModule(VoiceControllerModule voiceControllerModule) {
      this.voiceControllerModule = Preconditions.checkNotNull(voiceControllerModule);
      return this;
    }

    public Builder preferenceRepositoryModule(
        PreferenceRepositoryModule preferenceRepositoryModule) {
      this.preferenceRepositoryModule =
          Preconditions.checkNotNull(preferenceRepositoryModule);
      return this;
    }

    /**
     * Must be called before build(). The stored component is read by the Context and
     * UseCaseHandler providers every time they are asked for a value.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
