/*
 * Builds a MessagePresenter for a MessageView by taking one value from each of seven providers and
 * passing them to the module's presenter method. The constructor stores the module and the
 * providers once. Each get() call then does all of the work. The module decides what gets built,
 * and a null result from it is rejected rather than returned. The static create method gives
 * callers the same object without calling the constructor directly.
 */
package com.david.worldtourist.message.di.modules;

import com.david.worldtourist.authentication.domain.usecase.GetUser;
import com.david.worldtourist.common.domain.UseCaseHandler;
import com.david.worldtourist.message.domain.usecase.CacheMessage;
import com.david.worldtourist.message.domain.usecase.EditMessage;
import com.david.worldtourist.message.domain.usecase.GetMessage;
import com.david.worldtourist.message.presentation.boundary.MessagePresenter;
import com.david.worldtourist.message.presentation.boundary.MessageView;
import com.david.worldtourist.permissions.domain.usecase.IsNetworkAvailable;
import com.david.worldtourist.rating.domain.usecase.UpdateRating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a MessagePresenter from seven dependencies via module.presenter. It holds
 * providers rather than instances, so every get() asks each provider again, and any sharing
 * depends on those providers.
 */
public final class MessagePresenterModule_PresenterFactory implements Factory<MessagePresenter<MessageView>> {
  /**
   * Module whose presenter method does the construction; this factory only gathers that method's
   * arguments.
   */
  private final MessagePresenterModule module;

  private final Provider<UseCaseHandler> useCaseHandlerProvider;

  private final Provider<CacheMessage> cacheMessageProvider;

  private final Provider<GetMessage> getMessageProvider;

  private final Provider<GetUser> getUserProvider;

  private final Provider<EditMessage> editMessageProvider;

  private final Provider<UpdateRating> updateRatingProvider;

  private final Provider<IsNetworkAvailable> isNetworkAvailableProvider;

  /**
   * Each assert rejects a null argument only when the JVM runs with assertions enabled. With them
   * off, a null provider is stored anyway and fails later, inside get().
   */
  public MessagePresenterModule_PresenterFactory(MessagePresenterModule module, Provider<UseCaseHandler> useCaseHandlerProvider, Provider<CacheMessage> cacheMessageProvider, Provider<GetMessage> getMessageProvider, Provider<GetUser> getUserProvider, Provider<EditMessage> editMessageProvider, Provider<UpdateRating> updateRatingProvider, Provider<IsNetworkAvailable> isNetworkAvailableProvider) {  
    assert module != null;
    this.module = module;
    assert useCaseHandlerProvider != null;
    this.useCaseHandlerProvider = useCaseHandlerProvider;
    assert cacheMessageProvider != null;
    this.cacheMessageProvider = cacheMessageProvider;
    assert getMessageProvider != null;
    this.getMessageProvider = getMessageProvider;
    assert getUserProvider != null;
    this.getUserProvider = getUserProvider;
    assert editMessageProvider != null;
    this.editMessageProvider = editMessageProvider;
    assert updateRatingProvider != null;
    this.updateRatingProvider = updateRatingProvider;
    assert isNetworkAvailableProvider != null;
    this.isNetworkAvailableProvider = isNetworkAvailableProvider;
  }

  @Override 
  public MessagePresenter<MessageView> get() {  
    // Java evaluates arguments left to right, so the providers are asked in this order: handler,
    // cache, get message, user, edit, rating, network. Preconditions.checkNotNull throws a
    // NullPointerException carrying the message below if the module returns null.
    return Preconditions.checkNotNull(
        module.presenter(useCaseHandlerProvider.get(), cacheMessageProvider.get(), getMessageProvider.get(), getUserProvider.get(), editMessageProvider.get(), updateRatingProvider.get(), isNetworkAvailableProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor, returning the new object typed as the Factory interface.
   */
  public static Factory<MessagePresenter<MessageView>> create(MessagePresenterModule module, Provider<UseCaseHandler> useCaseHandlerProvider, Provider<CacheMessage> cacheMessageProvider, Provider<GetMessage> getMessageProvider, Provider<GetUser> getUserProvider, Provider<EditMessage> editMessageProvider, Provider<UpdateRating> updateRatingProvider, Provider<IsNetworkAvailable> isNetworkAvailableProvider) {  
    return new MessagePresenterModule_PresenterFactory(module, useCaseHandlerProvider, cacheMessageProvider, getMessageProvider, getUserProvider, editMessageProvider, updateRatingProvider, isNetworkAvailableProvider);
  }
}
