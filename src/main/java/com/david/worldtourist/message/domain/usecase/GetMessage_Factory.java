/*
 * Builds a GetMessage by passing a MessageRepository from its provider to the GetMessage
 * constructor. The new object then goes to a MembersInjector before it is returned. Every get()
 * call creates a separate GetMessage, and the repository's sharing is up to its provider.
 */
package com.david.worldtourist.message.domain.usecase;

import com.david.worldtourist.message.data.boundary.MessageRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetMessage_Factory implements Factory<GetMessage> {
  private final MembersInjector<GetMessage> getMessageMembersInjector;

  private final Provider<MessageRepository> repositoryProvider;

  /**
   * The asserts reject null arguments only when assertions are enabled.
   */
  public GetMessage_Factory(MembersInjector<GetMessage> getMessageMembersInjector, Provider<MessageRepository> repositoryProvider) {  
    assert getMessageMembersInjector != null;
    this.getMessageMembersInjector = getMessageMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override 
  public GetMessage get() {  
    // The repository is passed in through the constructor before the members injector sees the
    // object, and that same instance is returned.
    return MembersInjectors.injectMembers(
        getMessageMembersInjector, new GetMessage(repositoryProvider.get()));
  }

  public static Factory<GetMessage> create(MembersInjector<GetMessage> getMessageMembersInjector, Provider<MessageRepository> repositoryProvider) {  
    return new GetMessage_Factory(getMessageMembersInjector, repositoryProvider);
  }
}
