/*
 * Supplies the MessageRepository by passing a remote and a local MessageDataSource, each fetched
 * from its provider, to the module's messageRepository method. The remote source is requested
 * before the local one. A null repository from the module ends in an exception rather than a null
 * return.
 */
package com.david.worldtourist.message.di.modules;

import com.david.worldtourist.message.data.boundary.MessageDataSource;
import com.david.worldtourist.message.data.boundary.MessageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageRepositoryModule_MessageRepositoryFactory implements Factory<MessageRepository> {
  private final MessageRepositoryModule module;

  private final Provider<MessageDataSource.Remote> remoteMessageDataSouceProvider;

  private final Provider<MessageDataSource.Local> localMessageDataSourceProvider;

  /**
   * These null checks are asserts, so they act only when the JVM runs with assertions enabled.
   */
  public MessageRepositoryModule_MessageRepositoryFactory(MessageRepositoryModule module, Provider<MessageDataSource.Remote> remoteMessageDataSouceProvider, Provider<MessageDataSource.Local> localMessageDataSourceProvider) {  
    assert module != null;
    this.module = module;
    assert remoteMessageDataSouceProvider != null;
    this.remoteMessageDataSouceProvider = remoteMessageDataSouceProvider;
    assert localMessageDataSourceProvider != null;
    this.localMessageDataSourceProvider = localMessageDataSourceProvider;
  }

  @Override 
  public MessageRepository get() {  
    // Each call asks both providers again, so repeated get() calls pass along whatever those
    // providers hand out, shared or new. Preconditions.checkNotNull throws a NullPointerException
    // if the module returns null.
    return Preconditions.checkNotNull(
        module.messageRepository(remoteMessageDataSouceProvider.get(), localMessageDataSourceProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageRepository> create(MessageRepositoryModule module, Provider<MessageDataSource.Remote> remoteMessageDataSouceProvider, Provider<MessageDataSource.Local> localMessageDataSourceProvider) {  
    return new MessageRepositoryModule_MessageRepositoryFactory(module, remoteMessageDataSouceProvider, localMessageDataSourceProvider);
  }
}
