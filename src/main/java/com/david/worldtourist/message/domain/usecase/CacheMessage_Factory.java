/*
 * Builds a CacheMessage by passing a MessageRepository from its provider to the CacheMessage
 * constructor. The new object then goes to a MembersInjector before it is returned. A fresh
 * CacheMessage is made on every get() call.
 */
package com.david.worldtourist.message.domain.usecase;

import com.david.worldtourist.message.data.boundary.MessageRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CacheMessage_Factory implements Factory<CacheMessage> {
  private final MembersInjector<CacheMessage> cacheMessageMembersInjector;

  private final Provider<MessageRepository> repositoryProvider;

  /**
   * Both null checks are asserts, active only when assertions are enabled.
   */
  public CacheMessage_Factory(MembersInjector<CacheMessage> cacheMessageMembersInjector, Provider<MessageRepository> repositoryProvider) {  
    assert cacheMessageMembersInjector != null;
    this.cacheMessageMembersInjector = cacheMessageMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override 
  public CacheMessage get() {  
    // The repository goes in through the constructor first; MembersInjectors.injectMembers then
    // runs the injector on that object and returns the same instance.
    return MembersInjectors.injectMembers(
        cacheMessageMembersInjector, new CacheMessage(repositoryProvider.get()));
  }

  public static Factory<CacheMessage> create(MembersInjector<CacheMessage> cacheMessageMembersInjector, Provider<MessageRepository> repositoryProvider) {  
    return new CacheMessage_Factory(cacheMessageMembersInjector, repositoryProvider);
  }
}
