/*
 * Dagger factory for the Message-qualified ClearConnection: on every get call it takes a
 * MessageRepository from its provider and passes it to the module's clearMessageConnection method.
 * It caches nothing, so each call yields what the module returns for that call.
 */
package com.david.worldtourist.itemsdetail.di.modules;

import com.david.worldtourist.itemsdetail.domain.usecase.ClearConnection;
import com.david.worldtourist.message.data.boundary.MessageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemDetailPresenterModule_ClearMessageConnectionFactory
    implements Factory<ClearConnection> {
  private final ItemDetailPresenterModule module;

  private final Provider<MessageRepository> messageRepositoryProvider;

  public ItemDetailPresenterModule_ClearMessageConnectionFactory(
      ItemDetailPresenterModule module,
      Provider<MessageRepository> messageRepositoryProvider) {
    // Assertions run only when enabled, so with them off a null input is caught only when get
    // dereferences it.
    assert module != null;
    this.module = module;
    assert messageRepositoryProvider != null;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public ClearConnection get() {
    // A null from the module fails here as a NullPointerException with this message, not later
    // where the value is used.
    return Preconditions.checkNotNull(
        module.clearMessageConnection(messageRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for wiring the graph; it does nothing more than call the constructor.
   */
  public static Factory<ClearConnection> create(
      ItemDetailPresenterModule module,
      Provider<MessageRepository> messageRepositoryProvider) {
    return new ItemDetailPresenterModule_ClearMessageConnectionFactory(
        module, messageRepositoryProvider);
  }
}
