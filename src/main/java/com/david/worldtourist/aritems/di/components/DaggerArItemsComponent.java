/*
 * Wires the object graph behind ArItemsComponent: initialize builds a chain of Provider objects,
 * each created from providers made before it, ending in one that yields an ArItemsPresenter. Data
 * sources feed repositories, repositories feed use cases, and twelve providers plus
 * ArItemsPresenterModule feed the presenter factory. Builder collects the modules and the
 * ApplicationComponent, fills in default modules and rejects a missing PermissionControllerModule
 * or ApplicationComponent. Two small adapter classes expose ApplicationComponent's Context and
 * UseCaseHandler getters as providers. Only the PermissionController provider is wrapped in
 * DoubleCheck, so it alone keeps one instance per component.
 */
package com.david.worldtourist.aritems.di.components;

import android.content.Context;

import com.david.worldtourist.aritems.di.modules.ArItemsPresenterModule;
import com.david.worldtourist.aritems.di.modules.ArItemsPresenterModule_ArItemsPresenterFactory;
import com.david.worldtourist.aritems.presentation.boundary.ArItemsPresenter;
import com.david.worldtourist.aritems.presentation.boundary.ArItemsView;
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
import com.david.worldtourist.sensors.di.modules.SensorControllerModule;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerArItemsComponent implements ArItemsComponent {
    /**
     * One Provider per node of the graph, all assigned once in initialize; apart from
     * arItemsPresenterProvider, which getArItemsPresenter reads, each field is used only as an
     * argument to later factory calls.
     */
    private Provider<GooglePlacesJSONParser> googlePlacesJSONParserProvider;

    /**
     * placesApiProvider, ticketApiProvider and wikiApiProvider share the RestApi type, so only
     * their position in the remote data source factory call tells them apart.
     */
    private Provider<RestApi> placesApiProvider;

    private Provider<RestApi> ticketApiProvider;

    private Provider<TicketmasterJSONParser> ticketmasterJSONParserProvider;

    /**
     * Backed by ApplicationComponent.getContext; both the local items data source and the
     * preference data source are built from it.
     */
    private Provider<Context> getContextProvider;

    private Provider<ItemsDataSource.Local> localDataSourceProvider;

    private Provider<WikipediaJSONParser> wikipediaJSONParserProvider;

    private Provider<RestApi> wikiApiProvider;

    private Provider<ItemsDataSource.Remote> remoteDataSourceProvider;

    private Provider<ItemsRepository> itemsRepositoryProvider;

    /**
     * Backed by ApplicationComponent.getUseCaseHandler and passed straight to the presenter
     * factory.
     */
    private Provider<UseCaseHandler> getUseCaseHandlerProvider;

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

    private Provider<GetItems> getItemsProvider;

    /**
     * The one provider wrapped in DoubleCheck, so the three permission use cases built from it
     * share a single PermissionController within this component.
     */
    private Provider<PermissionController> permissionControllerProvider;

    private Provider<IsPermissionGranted> isPermissionGrantedProvider;

    private Provider<IsNetworkAvailable> isNetworkAvailableProvider;

    private Provider<RequestPermission> requestPermissionProvider;

    /**
     * End of the chain: it depends, directly or through other providers, on every other provider
     * field above.
     */
    private Provider<ArItemsPresenter<ArItemsView>> arItemsPresenterProvider;

    /**
     * Private, so instances come only from Builder.build; the assert runs only when assertions are
     * enabled, and build always passes the builder itself.
     */
    private DaggerArItemsComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Starts an empty Builder; modules and the ApplicationComponent are set on it before build is
     * called.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider is created from fields assigned earlier in this method, and a
     * field not yet assigned would be handed to its factory as null. For example,
     * getContextProvider is set before localDataSourceProvider and preferenceDataSourceProvider
     * read it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Adapts ApplicationComponent so its use case handler can be passed wherever a Provider is
        // expected.
        this.getUseCaseHandlerProvider =
                new com_david_worldtourist_common_di_components_ApplicationComponent_getUseCaseHandler(
                        builder.applicationComponent);

        this.getContextProvider =
                new com_david_worldtourist_common_di_components_ApplicationComponent_getContext(
                        builder.applicationComponent);

        // The local items source needs only the Context taken from the application component.
        this.localDataSourceProvider =
                ItemsRepositoryModule_LocalDataSourceFactory.create(
                        builder.itemsRepositoryModule, getContextProvider);

        // Each remote API is built from a NetworkClient factory and its own parser provider, so
        // every parser is created before the API that takes it.
        this.ticketmasterJSONParserProvider =
                ItemsRepositoryModule_TicketmasterJSONParserFactory.create(
                        builder.itemsRepositoryModule);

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

        // Argument order follows the factory's parameters: ticket, places, then wiki; all three
        // are RestApi, so a swap would still compile but give the remote source the wrong API.
        this.remoteDataSourceProvider =
                ItemsRepositoryModule_RemoteDataSourceFactory.create(
                        builder.itemsRepositoryModule,
                        ticketApiProvider,
                        placesApiProvider,
                        wikiApiProvider);

        // Combines the local and remote sources; CacheItemCategory, GetItemCategory, CacheItem and
        // GetItems below are all built on this repository.
        this.itemsRepositoryProvider =
                ItemsRepositoryModule_ItemsRepositoryFactory.create(
                        builder.itemsRepositoryModule, localDataSourceProvider,
                        remoteDataSourceProvider);

        // A noOp members injector means these use cases get no field injection; all they receive
        // comes through the repository provider passed to the factory.
        this.cacheItemCategoryProvider =
                CacheItemCategory_Factory.create(
                        MembersInjectors.<CacheItemCategory>noOp(), itemsRepositoryProvider);

        this.getItemCategoryProvider =
                GetItemCategory_Factory.create(
                        MembersInjectors.<GetItemCategory>noOp(), itemsRepositoryProvider);

        this.cacheItemProvider =
                CacheItem_Factory.create(
                        MembersInjectors.<CacheItem>noOp(), itemsRepositoryProvider);

        // Map path: a directions source built on a NetworkClient feeds the items map repository,
        // which feeds CacheMapCoordinates.
        this.directionsDataSourceProvider =
                ItemsMapRepositoryModule_DirectionsDataSourceFactory.create(
                        builder.itemsMapRepositoryModule, NetworkClient_Factory.create());

        this.itemsMapRepositoryProvider =
                ItemsMapRepositoryModule_ItemsMapRepositoryFactory.create(
                        builder.itemsMapRepositoryModule, directionsDataSourceProvider);

        // CacheMapCoordinates is the only use case in this component built on the map repository.
        this.cacheMapCoordinatesProvider =
                CacheMapCoordinates_Factory.create(
                        MembersInjectors.<CacheMapCoordinates>noOp(), itemsMapRepositoryProvider);

        // Preference path: a data source on the Context feeds the preference repository, which
        // GetDistance, GetItemTypes and GetCoordinates share.
        this.preferenceDataSourceProvider =
                PreferenceRepositoryModule_PreferenceDataSourceFactory.create(
                        builder.preferenceRepositoryModule, getContextProvider);

        this.preferenceRepositoryProvider =
                PreferenceRepositoryModule_PreferenceRepositoryFactory.create(
                        builder.preferenceRepositoryModule, preferenceDataSourceProvider);

        this.getDistanceProvider =
                GetDistance_Factory.create(
                        MembersInjectors.<GetDistance>noOp(), preferenceRepositoryProvider);

        this.getItemTypesProvider =
                GetItemTypes_Factory.create(
                        MembersInjectors.<GetItemTypes>noOp(), preferenceRepositoryProvider);

        this.getCoordinatesProvider =
                GetCoordinates_Factory.create(
                        MembersInjectors.<GetCoordinates>noOp(), preferenceRepositoryProvider);

        // For example, the GetItems argument of the presenter rests on the items repository, which
        // rests on the local source (Context) and the remote source (three RestApi providers, each
        // over a NetworkClient and its parser).
        this.getItemsProvider =
                GetItems_Factory.create(
                        MembersInjectors.<GetItems>noOp(), itemsRepositoryProvider);

        // DoubleCheck makes the first get create the PermissionController and later gets return
        // that same instance, so IsPermissionGranted, IsNetworkAvailable and RequestPermission all
        // work with one controller.
        this.permissionControllerProvider =
                DoubleCheck.provider(
                        PermissionControllerModule_PermissionControllerFactory.create(
                                builder.permissionControllerModule));

        this.isPermissionGrantedProvider =
                IsPermissionGranted_Factory.create(
                        MembersInjectors.<IsPermissionGranted>noOp(), permissionControllerProvider);

        this.isNetworkAvailableProvider =
                IsNetworkAvailable_Factory.create(
                        MembersInjectors.<IsNetworkAvailable>noOp(), permissionControllerProvider);

        this.requestPermissionProvider =
                RequestPermission_Factory.create(
                        MembersInjectors.<RequestPermission>noOp(), permissionControllerProvider);

        // Thirteen arguments in the factory's parameter order; swapping two of the same type would
        // compile but inject the wrong dependency.
        this.arItemsPresenterProvider =
                ArItemsPresenterModule_ArItemsPresenterFactory.create(
                        builder.arItemsPresenterModule,
                        getUseCaseHandlerProvider,
                        cacheItemCategoryProvider,
                        getItemCategoryProvider,
                        cacheItemProvider,
                        cacheMapCoordinatesProvider,
                        getDistanceProvider,
                        getItemTypesProvider,
                        getCoordinatesProvider,
                        getItemsProvider,
                        isPermissionGrantedProvider,
                        isNetworkAvailableProvider,
                        requestPermissionProvider);
    }

    @Override
    public ArItemsPresenter<ArItemsView> getArItemsPresenter() {
        // Resolves through the provider chain on each call; this provider is not wrapped in
        // DoubleCheck, so the presenter is not cached by this class, while the
        // PermissionController behind it is shared across calls.
        return arItemsPresenterProvider.get();
    }

    /**
     * Collects modules and the ApplicationComponent; each setter rejects null and returns the
     * builder for chaining, and build checks what is still missing.
     */
    public static final class Builder {
        /**
         * These fields stay null until a setter runs; build replaces a null module with a new
         * default instance where one can be made.
         */
        private ItemsRepositoryModule itemsRepositoryModule;

        private ItemsMapRepositoryModule itemsMapRepositoryModule;

        private PreferenceRepositoryModule preferenceRepositoryModule;

        private PermissionControllerModule permissionControllerModule;

        private ArItemsPresenterModule arItemsPresenterModule;

        private ApplicationComponent applicationComponent;

        /**
         * Private, so a Builder is obtained only through DaggerArItemsComponent.builder().
         */
        private Builder() {}

        /**
         * Four modules fall back to new instances when unset; PermissionControllerModule and
         * ApplicationComponent have no default, so leaving either out throws IllegalStateException
         * naming the missing class. Defaults are stored in the builder, so a second build reuses
         * them while still creating a new component.
         */
        public ArItemsComponent build() {
            if (itemsRepositoryModule == null) {
                this.itemsRepositoryModule = new ItemsRepositoryModule();
            }
            if (itemsMapRepositoryModule == null) {
                this.itemsMapRepositoryModule = new ItemsMapRepositoryModule();
            }
            if (preferenceRepositoryModule == null) {
                this.preferenceRepositoryModule = new PreferenceRepositoryModule();
            }
            // Checked before the ApplicationComponent, so when both are missing the message names
            // PermissionControllerModule.
            if (permissionControllerModule == null) {
                throw new IllegalStateException(
                        PermissionControllerModule.class.getCanonicalName() + " must be set");
            }
            if (arItemsPresenterModule == null) {
                this.arItemsPresenterModule = new ArItemsPresenterModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerArItemsComponent(this);
        }

        /**
         * checkNotNull throws NullPointerException on null, so once a module is set it cannot be
         * reset to the default by passing null.
         */
        public Builder arItemsPresenterModule(ArItemsPresenterModule arItemsPresenterModule) {
            this.arItemsPresenterModule = Preconditions.checkNotNull(arItemsPresenterModule);
            return this;
        }

        public Builder itemsRepositoryModule(ItemsRepositoryModule itemsRepositoryModule) {
            this.itemsRepositoryModule = Preconditions.checkNotNull(itemsRepositoryModule);
            return this;
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
         */
        @Deprecated
        public Builder sensorControllerModule(SensorControllerModule sensorControllerModule) {
            // Still rejects null with NullPointerException, even though the argument is not kept.
            Preconditions.checkNotNull(sensorControllerModule);
            return this;
        }

        public Builder itemsMapRepositoryModule(ItemsMapRepositoryModule itemsMapRepositoryModule) {
            this.itemsMapRepositoryModule = Preconditions.checkNotNull(itemsMapRepositoryModule);
            return this;
        }

        /**
         * Required: build throws IllegalStateException if this was never called.
         */
        public Builder permissionControllerModule(PermissionControllerModule permissionControllerModule) {
            this.permissionControllerModule = Preconditions.checkNotNull(permissionControllerModule);
            return this;
        }

        public Builder preferenceRepositoryModule(PreferenceRepositoryModule preferenceRepositoryModule) {
            this.preferenceRepositoryModule = Preconditions.checkNotNull(preferenceRepositoryModule);
            return this;
        }

        /**
         * Also required; both adapter providers read from the component given here.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }

    /**
     * Turns ApplicationComponent.getContext into a Provider; get calls through on every request
     * instead of storing the result.
     */
    private static class com_david_worldtourist_common_di_components_ApplicationComponent_getContext
            implements Provider<Context> {
        /**
         * Set once in the constructor and held for as long as this provider is referenced.
         */
        private final ApplicationComponent applicationComponent;

        com_david_worldtourist_common_di_components_ApplicationComponent_getContext(
                ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Context get() {
            // A null from the application component raises NullPointerException with this message
            // instead of passing null on to the data sources.
            return Preconditions.checkNotNull(
                    applicationComponent.getContext(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter shape for the UseCaseHandler, read from the component again on each get.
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
            // Null is rejected the same way, so this provider never hands the presenter factory a
            // null handler.
            return Preconditions.checkNotNull(
                    applicationComponent.getUseCaseHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
