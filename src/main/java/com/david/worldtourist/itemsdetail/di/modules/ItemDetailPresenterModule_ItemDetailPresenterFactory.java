/*
 * Dagger factory for the item-detail presenter. It holds one Provider for each parameter of
 * ItemDetailPresenterModule.itemDetailPresenter. On every get call it pulls a value from each
 * provider and passes them all to that method. Because the module method is unscoped, each get
 * builds a new presenter; whether each dependency is new or shared is up to its own provider. The
 * result is null-checked, so a module that returns null fails at injection time, not when the
 * presenter is first used.
 */
package com.david.worldtourist.itemsdetail.di.modules;

import com.david.worldtourist.authentication.domain.usecase.GetUser;
import com.david.worldtourist.common.domain.UseCaseHandler;
import com.david.worldtourist.items.domain.usecase.GetItemCategory;
import com.david.worldtourist.itemsdetail.domain.usecase.CacheReport;
import com.david.worldtourist.itemsdetail.domain.usecase.ClearConnection;
import com.david.worldtourist.itemsdetail.domain.usecase.GetItem;
import com.david.worldtourist.itemsdetail.domain.usecase.GetItemFilter;
import com.david.worldtourist.itemsdetail.domain.usecase.SaveItem;
import com.david.worldtourist.itemsdetail.presentation.boundary.ItemDetailPresenter;
import com.david.worldtourist.itemsdetail.presentation.boundary.ItemDetailView;
import com.david.worldtourist.itemsmap.domain.usecase.CacheMapCoordinates;
import com.david.worldtourist.message.domain.usecase.CacheMessage;
import com.david.worldtourist.message.domain.usecase.EditMessage;
import com.david.worldtourist.message.domain.usecase.GetMessages;
import com.david.worldtourist.permissions.domain.usecase.IsNetworkAvailable;
import com.david.worldtourist.rating.domain.usecase.GetRatingValue;
import com.david.worldtourist.rating.domain.usecase.UpdateRating;
import com.david.worldtourist.useritems.domain.usecases.DeleteItems;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemDetailPresenterModule_ItemDetailPresenterFactory
    implements Factory<ItemDetailPresenter<ItemDetailView>> {
  /**
   * Module whose itemDetailPresenter method does the actual construction; this factory only
   * gathers its arguments.
   */
  private final ItemDetailPresenterModule module;

  /**
   * Each field below matches one parameter of the module method, in the same order, and is
   * resolved again on every get call.
   */
  private final Provider<UseCaseHandler> useCaseHandlerProvider;

  private final Provider<GetItemCategory> getItemCategoryProvider;

  private final Provider<CacheMapCoordinates> cacheMapCoordinatesProvider;

  private final Provider<CacheMessage> cacheMessageProvider;

  private final Provider<CacheReport> cacheReportProvider;

  private final Provider<GetUser> getUserProvider;

  private final Provider<GetItem> getItemProvider;

  private final Provider<GetItemFilter> getItemFilterProvider;

  private final Provider<SaveItem> saveItemProvider;

  private final Provider<DeleteItems> deleteItemsProvider;

  private final Provider<GetMessages> getMessagesProvider;

  private final Provider<EditMessage> editMessageProvider;

  private final Provider<GetRatingValue> getRatingValueProvider;

  private final Provider<UpdateRating> updateRatingProvider;

  /**
   * The two ClearConnection providers have the same type, so only their position separates them:
   * the message one comes first and the rating one second, matching the module's qualified
   * parameters.
   */
  private final Provider<ClearConnection> clearMessageConnectionProvider;

  private final Provider<ClearConnection> clearRatingConnectionProvider;

  private final Provider<IsNetworkAvailable> isNetworkAvailableProvider;

  /**
   * Parameter order mirrors the module method; create passes its arguments straight through, so
   * the order must match at all three places.
   */
  public ItemDetailPresenterModule_ItemDetailPresenterFactory(
      ItemDetailPresenterModule module,
      Provider<UseCaseHandler> useCaseHandlerProvider,
      Provider<GetItemCategory> getItemCategoryProvider,
      Provider<CacheMapCoordinates> cacheMapCoordinatesProvider,
      Provider<CacheMessage> cacheMessageProvider,
      Provider<CacheReport> cacheReportProvider,
      Provider<GetUser> getUserProvider,
      Provider<GetItem> getItemProvider,
      Provider<GetItemFilter> getItemFilterProvider,
      Provider<SaveItem> saveItemProvider,
      Provider<DeleteItems> deleteItemsProvider,
      Provider<GetMessages> getMessagesProvider,
      Provider<EditMessage> editMessageProvider,
      Provider<GetRatingValue> getRatingValueProvider,
      Provider<UpdateRating> updateRatingProvider,
      Provider<ClearConnection> clearMessageConnectionProvider,
      Provider<ClearConnection> clearRatingConnectionProvider,
      Provider<IsNetworkAvailable> isNetworkAvailableProvider) {
    // These assertions run only when assertions are enabled; otherwise a null provider surfaces as
    // a NullPointerException on the first get call.
    assert module != null;
    this.module = module;
    assert useCaseHandlerProvider != null;
    this.useCaseHandlerProvider = useCaseHandlerProvider;
    assert getItemCategoryProvider != null;
    this.getItemCategoryProvider = getItemCategoryProvider;
    assert cacheMapCoordinatesProvider != null;
    this.cacheMapCoordinatesProvider = cacheMapCoordinatesProvider;
    assert cacheMessageProvider != null;
    this.cacheMessageProvider = cacheMessageProvider;
    assert cacheReportProvider != null;
    this.cacheReportProvider = cacheReportProvider;
    assert getUserProvider != null;
    this.getUserProvider = getUserProvider;
    assert getItemProvider != null;
    this.getItemProvider = getItemProvider;
    assert getItemFilterProvider != null;
    this.getItemFilterProvider = getItemFilterProvider;
    assert saveItemProvider != null;
    this.saveItemProvider = saveItemProvider;
    assert deleteItemsProvider != null;
    this.deleteItemsProvider = deleteItemsProvider;
    assert getMessagesProvider != null;
    this.getMessagesProvider = getMessagesProvider;
    assert editMessageProvider != null;
    this.editMessageProvider = editMessageProvider;
    assert getRatingValueProvider != null;
    this.getRatingValueProvider = getRatingValueProvider;
    assert updateRatingProvider != null;
    this.updateRatingProvider = updateRatingProvider;
    assert clearMessageConnectionProvider != null;
    this.clearMessageConnectionProvider = clearMessageConnectionProvider;
    assert clearRatingConnectionProvider != null;
    this.clearRatingConnectionProvider = clearRatingConnectionProvider;
    assert isNetworkAvailableProvider != null;
    this.isNetworkAvailableProvider = isNetworkAvailableProvider;
  }

  @Override
  public ItemDetailPresenter<ItemDetailView> get() {
    // Providers are resolved in declaration order before the module is called, so a failure in any
    // of them stops construction before any presenter exists. Each provider is asked afresh, so a
    // scoped provider returns its shared instance and an unscoped one builds a new value for this
    // presenter.
    return Preconditions.checkNotNull(
        module.itemDetailPresenter(
            useCaseHandlerProvider.get(),
            getItemCategoryProvider.get(),
            cacheMapCoordinatesProvider.get(),
            cacheMessageProvider.get(),
            cacheReportProvider.get(),
            getUserProvider.get(),
            getItemProvider.get(),
            getItemFilterProvider.get(),
            saveItemProvider.get(),
            deleteItemsProvider.get(),
            getMessagesProvider.get(),
            editMessageProvider.get(),
            getRatingValueProvider.get(),
            updateRatingProvider.get(),
            clearMessageConnectionProvider.get(),
            clearRatingConnectionProvider.get(),
            isNetworkAvailableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory method used when wiring the graph; it only forwards to the constructor, with
   * the same parameter order.
   */
  public static Factory<ItemDetailPresenter<ItemDetailView>> create(
      ItemDetailPresenterModule module,
      Provider<UseCaseHandler> useCaseHandlerProvider,
      Provider<GetItemCategory> getItemCategoryProvider,
      Provider<CacheMapCoordinates> cacheMapCoordinatesProvider,
      Provider<CacheMessage> cacheMessageProvider,
      Provider<CacheReport> cacheReportProvider,
      Provider<GetUser> getUserProvider,
      Provider<GetItem> getItemProvider,
      Provider<GetItemFilter> getItemFilterProvider,
      Provider<SaveItem> saveItemProvider,
      Provider<DeleteItems> deleteItemsProvider,
      Provider<GetMessages> getMessagesProvider,
      Provider<EditMessage> editMessageProvider,
      Provider<GetRatingValue> getRatingValueProvider,
      Provider<UpdateRating> updateRatingProvider,
      Provider<ClearConnection> clearMessageConnectionProvider,
      Provider<ClearConnection> clearRatingConnectionProvider,
      Provider<IsNetworkAvailable> isNetworkAvailableProvider) {
    return new ItemDetailPresenterModule_ItemDetailPresenterFactory(
        module, useCaseHandlerProvider, getItemCategoryProvider, cacheMapCoordinatesProvider,
        cacheMessageProvider, cacheReportProvider, getUserProvider, getItemProvider,
        getItemFilterProvider, saveItemProvider, deleteItemsProvider, getMessagesProvider,
        editMessageProvider, getRatingValueProvider, updateRatingProvider,
        clearMessageConnectionProvider, clearRatingConnectionProvider, isNetworkAvailableProvider);
  }
}
