/*
 * Factory that Dagger calls to obtain a UserItemsPresenter. It holds the module instance and one
 * Provider for each parameter of the module's userItemsPresenter method. On each get() it pulls a
 * fresh value from every provider and passes them to that method. Instances are made through the
 * static create method, which only forwards to the constructor. Nothing is cached, so repeated
 * get() calls return whatever the module builds each time, here a new presenter.
 */
package com.david.worldtourist.useritems.di.modules;

import com.david.worldtourist.common.domain.UseCaseHandler;
import com.david.worldtourist.items.domain.usecase.CacheItem;
import com.david.worldtourist.items.domain.usecase.CacheItemCategory;
import com.david.worldtourist.items.domain.usecase.GetItemCategory;
import com.david.worldtourist.itemsdetail.domain.usecase.GetItemFilter;
import com.david.worldtourist.useritems.domain.usecases.CacheItemFilter;
import com.david.worldtourist.useritems.domain.usecases.DeleteItems;
import com.david.worldtourist.useritems.domain.usecases.DeleteSelectedItemIds;
import com.david.worldtourist.useritems.domain.usecases.GetSelectedItemIds;
import com.david.worldtourist.useritems.domain.usecases.GetUserItems;
import com.david.worldtourist.useritems.domain.usecases.UpdateSelectedItemIds;
import com.david.worldtourist.useritems.presentation.boundary.UserItemsPresenter;
import com.david.worldtourist.useritems.presentation.boundary.UserItemsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserItemsPresenterModule_UserItemsPresenterFactory
    implements Factory<UserItemsPresenter<UserItemsView>> {
  /**
   * Instance whose userItemsPresenter method does the actual building; get() delegates to it.
   */
  private final UserItemsPresenterModule module;

  /**
   * The providers follow the order of the module method's parameters, and get() calls each of them
   * exactly once per presenter built.
   */
  private final Provider<UseCaseHandler> useCaseHandlerProvider;

  private final Provider<CacheItemCategory> cacheItemCategoryProvider;

  private final Provider<GetItemCategory> getItemCategoryProvider;

  private final Provider<CacheItem> cacheItemProvider;

  private final Provider<CacheItemFilter> cacheItemFilterProvider;

  private final Provider<GetItemFilter> getItemFilterProvider;

  private final Provider<GetUserItems> getUserItemsProvider;

  private final Provider<UpdateSelectedItemIds> updateSelectedItemIdsProvider;

  private final Provider<GetSelectedItemIds> getSelectedItemIdsProvider;

  private final Provider<DeleteSelectedItemIds> deleteSelectedItemIdsProvider;

  private final Provider<DeleteItems> deleteItemsProvider;

  public UserItemsPresenterModule_UserItemsPresenterFactory(
      UserItemsPresenterModule module,
      Provider<UseCaseHandler> useCaseHandlerProvider,
      Provider<CacheItemCategory> cacheItemCategoryProvider,
      Provider<GetItemCategory> getItemCategoryProvider,
      Provider<CacheItem> cacheItemProvider,
      Provider<CacheItemFilter> cacheItemFilterProvider,
      Provider<GetItemFilter> getItemFilterProvider,
      Provider<GetUserItems> getUserItemsProvider,
      Provider<UpdateSelectedItemIds> updateSelectedItemIdsProvider,
      Provider<GetSelectedItemIds> getSelectedItemIdsProvider,
      Provider<DeleteSelectedItemIds> deleteSelectedItemIdsProvider,
      Provider<DeleteItems> deleteItemsProvider) {
    // Each assert runs only when the JVM has assertions enabled. Otherwise a null argument is
    // stored and fails with a NullPointerException only when get() first dereferences it.
    assert module != null;
    this.module = module;
    assert useCaseHandlerProvider != null;
    this.useCaseHandlerProvider = useCaseHandlerProvider;
    assert cacheItemCategoryProvider != null;
    this.cacheItemCategoryProvider = cacheItemCategoryProvider;
    assert getItemCategoryProvider != null;
    this.getItemCategoryProvider = getItemCategoryProvider;
    assert cacheItemProvider != null;
    this.cacheItemProvider = cacheItemProvider;
    assert cacheItemFilterProvider != null;
    this.cacheItemFilterProvider = cacheItemFilterProvider;
    assert getItemFilterProvider != null;
    this.getItemFilterProvider = getItemFilterProvider;
    assert getUserItemsProvider != null;
    this.getUserItemsProvider = getUserItemsProvider;
    assert updateSelectedItemIdsProvider != null;
    this.updateSelectedItemIdsProvider = updateSelectedItemIdsProvider;
    assert getSelectedItemIdsProvider != null;
    this.getSelectedItemIdsProvider = getSelectedItemIdsProvider;
    assert deleteSelectedItemIdsProvider != null;
    this.deleteSelectedItemIdsProvider = deleteSelectedItemIdsProvider;
    assert deleteItemsProvider != null;
    this.deleteItemsProvider = deleteItemsProvider;
  }

  @Override
  public UserItemsPresenter<UserItemsView> get() {
    // The eleven provider values are fetched in parameter order, left to right, before the module
    // method is invoked. The provider method is not marked @Nullable, so checkNotNull turns a null
    // return from the module into a NullPointerException that carries the message below.
    return Preconditions.checkNotNull(
        module.userItemsPresenter(
            useCaseHandlerProvider.get(),
            cacheItemCategoryProvider.get(),
            getItemCategoryProvider.get(),
            cacheItemProvider.get(),
            cacheItemFilterProvider.get(),
            getItemFilterProvider.get(),
            getUserItemsProvider.get(),
            updateSelectedItemIdsProvider.get(),
            getSelectedItemIdsProvider.get(),
            deleteSelectedItemIdsProvider.get(),
            deleteItemsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for wiring the factory. It does no checking of its own and passes its
   * arguments straight to the constructor, so the same assertions apply.
   */
  public static Factory<UserItemsPresenter<UserItemsView>> create(
      UserItemsPresenterModule module,
      Provider<UseCaseHandler> useCaseHandlerProvider,
      Provider<CacheItemCategory> cacheItemCategoryProvider,
      Provider<GetItemCategory> getItemCategoryProvider,
      Provider<CacheItem> cacheItemProvider,
      Provider<CacheItemFilter> cacheItemFilterProvider,
      Provider<GetItemFilter> getItemFilterProvider,
      Provider<GetUserItems> getUserItemsProvider,
      Provider<UpdateSelectedItemIds> updateSelectedItemIdsProvider,
      Provider<GetSelectedItemIds> getSelectedItemIdsProvider,
      Provider<DeleteSelectedItemIds> deleteSelectedItemIdsProvider,
      Provider<DeleteItems> deleteItemsProvider) {
    return new UserItemsPresenterModule_UserItemsPresenterFactory(
        module, useCaseHandlerProvider, cacheItemCategoryProvider, getItemCategoryProvider,
        cacheItemProvider, cacheItemFilterProvider, getItemFilterProvider, getUserItemsProvider,
        updateSelectedItemIdsProvider, getSelectedItemIdsProvider, deleteSelectedItemIdsProvider,
        deleteItemsProvider);
  }
}
