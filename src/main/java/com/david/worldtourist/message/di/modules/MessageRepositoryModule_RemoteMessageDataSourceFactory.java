/*
 * Supplies the remote MessageDataSource by calling the module's no-argument
 * remoteMessageDataSource method on each get(). No provider is involved, and the call fails with
 * an exception if that method returns null.
 */
package com.david.worldtourist.message.di.modules;

import com.david.worldtourist.message.data.boundary.MessageDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageRepositoryModule_RemoteMessageDataSourceFactory implements Factory<MessageDataSource.Remote> {
  private final MessageRepositoryModule module;

  /**
   * The assert rejects a null module only when assertions are enabled.
   */
  public MessageRepositoryModule_RemoteMessageDataSourceFactory(MessageRepositoryModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public MessageDataSource.Remote get() {  
    return Preconditions.checkNotNull(
        module.remoteMessageDataSource(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageDataSource.Remote> create(MessageRepositoryModule module) {  
    return new MessageRepositoryModule_RemoteMessageDataSourceFactory(module);
  }
}
