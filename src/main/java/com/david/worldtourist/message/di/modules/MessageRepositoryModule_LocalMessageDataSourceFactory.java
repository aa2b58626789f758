/*
 * Supplies the local MessageDataSource. On each get() it fetches a Context from its provider and
 * passes it to the module's localMessageDataSource method, rejecting a null result.
 */
package com.david.worldtourist.message.di.modules;

import android.content.Context;

import com.david.worldtourist.message.data.boundary.MessageDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageRepositoryModule_LocalMessageDataSourceFactory implements Factory<MessageDataSource.Local> {
  private final MessageRepositoryModule module;

  private final Provider<Context> contextProvider;

  /**
   * Null arguments are caught here only when assertions are enabled; otherwise a null provider
   * surfaces as an exception in get().
   */
  public MessageRepositoryModule_LocalMessageDataSourceFactory(MessageRepositoryModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override 
  public MessageDataSource.Local get() {  
    // The Context is looked up again on every call, and whether the data source is shared depends
    // on the module, not on this factory.
    return Preconditions.checkNotNull(
        module.localMessageDataSource(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageDataSource.Local> create(MessageRepositoryModule module, Provider<Context> contextProvider) {  
    return new MessageRepositoryModule_LocalMessageDataSourceFactory(module, contextProvider);
  }
}
