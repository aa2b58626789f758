/*
 * Builds the object graph behind the user items presenter. A builder collects an application
 * component and two modules. initialize then wires a chain of providers: the context and use case
 * handler feed the local and remote data sources, those feed one items repository, and the
 * repository feeds ten use cases. getUserItemsPresenter asks the last provider in that chain for a
 * presenter. The providers are created once per component, while the objects they supply are
 * produced only when get is called on them, and two small nested classes adapt application
 * component methods to the Provider interface.
 */
package com.david.worldtourist.useritems.di.components;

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
import com.david.worldtourist.itemsdetail.domain.usecase.GetItemFilter;
import com.david.worldtourist.itemsdetail.domain.usecase.GetItemFilter_Factory;
import com.david.worldtourist.useritems.di.modules.UserItemsPresenterModule;
import com.david.worldtourist.useritems.di.modules.UserItemsPresenterModule_UserItemsPresenterFactory;
import com.david.worldtourist.useritems.domain.usecases.CacheItemFilter;
import com.david.worldtourist.useritems.domain.usecases.CacheItemFilter_Factory;
import com.david.worldtourist.useritems.domain.usecases.DeleteItems;
import com.david.worldtourist.useritems.domain.usecases.DeleteItems_Factory;
import com.david.worldtourist.useritems.domain.usecases.DeleteSelectedItemIds;
import com.david.worldtourist.useritems.domain.usecases.DeleteSelectedItemIds_Factory;
import com.david.worldtourist.useritems.domain.usecases.GetSelectedItemIds;
import com.david.worldtourist.useritems.domain.usecases.GetSelectedItemIds_Factory;
import com.david.worldtourist.useritems.domain.usecases.GetUserItems;
import com.david.worldtourist.useritems.domain.usecases.GetUserItems_Factory;
import com.david.worldtourist.useritems.domain.usecases.UpdateSelectedItemIds;
import com.david.worldtourist.useritems.domain.usecases.UpdateSelectedItemIds_Factory;
import com.david.worldtourist.useritems.presentation.boundary.UserItemsPresenter;
import com.david.worldtourist.useritems.presentation.boundary.UserItemsView;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerUserItemsComponent implements UserItemsComponent {
  // Comes from the application component rather than from a module, and only the presenter factory
  // reads it.
  private Provider<UseCaseHandler> getUseCaseHandlerProvider;

  // Also delegated to the application component; its only consumer here is the local data source
  // factory.
  private Provider<Context> getContextProvider;

  private Provider<ItemsDataSource.Local> localDataSourceProvider;

  // The three RestApi fields share one type and differ only by the module factory that fills them;
  // each is built from its own network client factory and its own JSON parser provider.
  private Provider<RestApi> ticketApiProvider;

  private Provider<RestApi> placesApiProvider;

  private Provider<RestApi> wikiApiProvider;

  // Combines the three RestApi providers into the remote source that the repository receives
  // alongside the local one.
  private Provider<ItemsDataSource.Remote> remoteDataSourceProvider;

  // Every use case provider below takes this same repository provider, so all ten reach data
  // through it.
  private Provider<ItemsRepository> itemsRepositoryProvider;

  private Provider<CacheItemCategory> cacheItemCategoryProvider;

  private Provider<GetItemCategory> getItemCategoryProvider;

  private Provider<CacheItem> cacheItemProvider;

  private Provider<CacheItemFilter> cacheItemFilterProvider;

  private Provider<GetItemFilter> getItemFilterProvider;

  private Provider<GetUserItems> getUserItemsProvider;

  private Provider<UpdateSelectedItemIds> updateSelectedItemIdsProvider;

  private Provider<GetSelectedItemIds> getSelectedItemIdsProvider;

  private Provider<DeleteSelectedItemIds> deleteSelectedItemIdsProvider;

  private Provider<DeleteItems> deleteItemsProvider;

  // Each parser provider is assigned in initialize just before the RestApi provider that consumes
  // it.
  private Provider<GooglePlacesJSONParser> googlePlacesJSONParserProvider;

  private Provider<TicketmasterJSONParser> ticketmasterJSONParserProvider;

  private Provider<WikipediaJSONParser> wikipediaJSONParserProvider;

  // Final link in the chain, and the only provider read outside initialize.
  private Provider<UserItemsPresenter<UserItemsView>> userItemsPresenterProvider;

  // Private, so a component can only come from Builder.build, which has already filled in module
  // defaults and checked the application component.
  private DaggerUserItemsComponent(Builder builder) {
    // Checked only when Java assertions are enabled; build always passes its own builder here.
    assert builder != null;
    initialize(builder);
  }

  // Typical use is builder().applicationComponent(...).build(), with the module setters optional.
  public static Builder builder() {
    return new Builder();
  }

  // Order matters: each create call receives the current field values, so a provider must be
  // assigned before it is passed on, and moving a line above the one that fills its argument would
  // hand that factory null. Nothing here calls get, so building the component creates no
  // repository, use case or presenter yet.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getUseCaseHandlerProvider =
        new ApplicationComponentGetUseCaseHandlerProvider(builder.applicationComponent);
    this.getContextProvider = new ApplicationComponentGetContextProvider(builder.applicationComponent);
    // For example, the local data source needs the context provider from the line above, and the
    // repository, three steps later, needs both data sources.
    this.localDataSourceProvider = ItemsRepositoryModule_LocalDataSourceFactory.create(builder.itemsRepositoryModule, getContextProvider);
    this.ticketmasterJSONParserProvider = ItemsRepositoryModule_TicketmasterJSONParserFactory.create(builder.itemsRepositoryModule);
    // NetworkClient_Factory.create() is called separately for each API, so the three RestApi
    // providers do not share one factory object.
    this.ticketApiProvider = ItemsRepositoryModule_TicketApiFactory.create(builder.itemsRepositoryModule, NetworkClient_Factory.create(), ticketmasterJSONParserProvider);
    this.googlePlacesJSONParserProvider = ItemsRepositoryModule_GooglePlacesJSONParserFactory.create(builder.itemsRepositoryModule);
    this.placesApiProvider = ItemsRepositoryModule_PlacesApiFactory.create(builder.itemsRepositoryModule, NetworkClient_Factory.create(), googlePlacesJSONParserProvider);
    this.wikipediaJSONParserProvider = ItemsRepositoryModule_WikipediaJSONParserFactory.create(builder.itemsRepositoryModule);
    this.wikiApiProvider = ItemsRepositoryModule_WikiApiFactory.create(builder.itemsRepositoryModule, NetworkClient_Factory.create(), wikipediaJSONParserProvider);
    this.remoteDataSourceProvider = ItemsRepositoryModule_RemoteDataSourceFactory.create(builder.itemsRepositoryModule, ticketApiProvider, placesApiProvider, wikiApiProvider);
    this.itemsRepositoryProvider = ItemsRepositoryModule_ItemsRepositoryFactory.create(builder.itemsRepositoryModule, localDataSourceProvider, remoteDataSourceProvider);
    // MembersInjectors.noOp() means no field or method injection runs on the use case after
    // construction; the repository provider is its only input.
    this.cacheItemCategoryProvider = CacheItemCategory_Factory.create(MembersInjectors.<CacheItemCategory>noOp(), itemsRepositoryProvider);
    this.getItemCategoryProvider = GetItemCategory_Factory.create(MembersInjectors.<GetItemCategory>noOp(), itemsRepositoryProvider);
    this.cacheItemProvider = CacheItem_Factory.create(MembersInjectors.<CacheItem>noOp(), itemsRepositoryProvider);
    this.cacheItemFilterProvider = CacheItemFilter_Factory.create(MembersInjectors.<CacheItemFilter>noOp(), itemsRepositoryProvider);
    this.getItemFilterProvider = GetItemFilter_Factory.create(MembersInjectors.<GetItemFilter>noOp(), itemsRepositoryProvider);
    this.getUserItemsProvider = GetUserItems_Factory.create(MembersInjectors.<GetUserItems>noOp(), itemsRepositoryProvider);
    this.updateSelectedItemIdsProvider = UpdateSelectedItemIds_Factory.create(MembersInjectors.<UpdateSelectedItemIds>noOp(), itemsRepositoryProvider);
    this.getSelectedItemIdsProvider = GetSelectedItemIds_Factory.create(MembersInjectors.<GetSelectedItemIds>noOp(), itemsRepositoryProvider);
    this.deleteSelectedItemIdsProvider = DeleteSelectedItemIds_Factory.create(MembersInjectors.<DeleteSelectedItemIds>noOp(), itemsRepositoryProvider);
    this.deleteItemsProvider = DeleteItems_Factory.create(MembersInjectors.<DeleteItems>noOp(), itemsRepositoryProvider);
    // The presenter factory receives the module, the handler provider and all ten use case
    // providers in this order.
    this.userItemsPresenterProvider = UserItemsPresenterModule_UserItemsPresenterFactory.create(builder.userItemsPresenterModule, getUseCaseHandlerProvider, cacheItemCategoryProvider, getItemCategoryProvider, cacheItemProvider, cacheItemFilterProvider, getItemFilterProvider, getUserItemsProvider, updateSelectedItemIdsProvider, getSelectedItemIdsProvider, deleteSelectedItemIdsProvider, deleteItemsProvider);
  }

  @Override
  public UserItemsPresenter<UserItemsView> getUserItemsPresenter() {
    // Delegates to the presenter provider on each call; this class keeps no reference to the
    // returned presenter, so any reuse across calls is up to the factory and the module.
    return userItemsPresenterProvider.get();
  }

  // Collects the inputs for one component; initialize reads them through the builder reference
  // after build succeeds.
  public static final class Builder {
    private UserItemsPresenterModule userItemsPresenterModule;

    private ItemsRepositoryModule itemsRepositoryModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Missing modules are replaced by fresh instances from their no-argument constructors, but the
     * application component has no default. Without it, build throws IllegalStateException with
     * ApplicationComponent's canonical class name followed by " must be set".
     */
    public UserItemsComponent build() {
      if (itemsRepositoryModule == null) {
        this.itemsRepositoryModule = new ItemsRepositoryModule();
      }
      if (userItemsPresenterModule == null) {
        this.userItemsPresenterModule = new UserItemsPresenterModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserItemsComponent(this);
    }

    /**
     * Each setter rejects null through Preconditions.checkNotNull and returns the builder for
     * chaining; calling a setter twice keeps the last value.
     */
    public Builder userItemsPresenterModule(UserItemsPresenterModule userItemsPresenterModule) {
      this.userItemsPresenterModule = Preconditions.checkNotNull(userItemsPresenterModule);
      return this;
    }

    public Builder itemsRepositoryModule(ItemsRepositoryModule itemsRepositoryModule) {
      this.itemsRepositoryModule = Preconditions.checkNotNull(itemsRepositoryModule);
      return this;
    }

    /**
     * The only required input, since it supplies both the use case handler and the context.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  // Adapts ApplicationComponent.getUseCaseHandler to Provider so it can be handed to factories
  // like any other provider.
  private static class ApplicationComponentGetUseCaseHandlerProvider implements Provider<UseCaseHandler> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentGetUseCaseHandlerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UseCaseHandler get() {
      // The component method is called anew on every get, and a null result becomes a
      // NullPointerException carrying this message instead of being passed on.
      return Preconditions.checkNotNull(applicationComponent.getUseCaseHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same adapter pattern for the context, which only the local data source factory consumes.
  private static class ApplicationComponentGetContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentGetContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      // Rejects null the same way as the handler provider, so the local data source never receives
      // a null context from here.
      return Preconditions.checkNotNull(applicationComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
