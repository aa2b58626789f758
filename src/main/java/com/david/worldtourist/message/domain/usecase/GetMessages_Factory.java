/*
 * Builds a GetMessages by passing a MessageRepository from its provider to the GetMessages
 * constructor. The new object then goes to a MembersInjector before it is returned. A new
 * GetMessages is produced on every get() call, and the repository's sharing is up to its provider.
 */
package com.david.worldtourist.message.domain.usecase;

import com.david.worldtourist.message.data.boundary.MessageRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetMessages_Factory implements Factory<GetMessages> {
  private final MembersInjector<GetMessages> getMessagesMembersInjector;

  private final Provider<MessageRepository> repositoryProvider;

  /**
   * Null arguments trip these asserts only when the JVM runs with assertions enabled.
   */
  public GetMessages_Factory(MembersInjector<GetMessages> getMessagesMembersInjector, Provider<MessageRepository> repositoryProvider) {  
    assert getMessagesMembersInjector != null;
    this.getMessagesMembersInjector = getMessagesMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override 
  public GetMessages get() {  
    // The constructor receives the repository first; the members injector then runs on the
    // finished object, and the same instance is returned.
    return MembersInjectors.injectMembers(
        getMessagesMembersInjector, new GetMessages(repositoryProvider.get()));
  }

  public static Factory<GetMessages> create(MembersInjector<GetMessages> getMessagesMembersInjector, Provider<MessageRepository> repositoryProvider) {  
    return new GetMessages_Factory(getMessagesMembersInjector, repositoryProvider);
  }
}
