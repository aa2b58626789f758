/*
 * Builds an EditMessage by passing a MessageRepository from its provider to the EditMessage
 * constructor. The new object then goes to a MembersInjector before it is returned. Each get()
 * call yields a new EditMessage, while the repository's sharing is up to its provider.
 */
package com.david.worldtourist.message.domain.usecase;

import com.david.worldtourist.message.data.boundary.MessageRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditMessage_Factory implements Factory<EditMessage> {
  private final MembersInjector<EditMessage> editMessageMembersInjector;

  private final Provider<MessageRepository> repositoryProvider;

  /**
   * Both checks are asserts and reject nulls only when assertions are enabled.
   */
  public EditMessage_Factory(MembersInjector<EditMessage> editMessageMembersInjector, Provider<MessageRepository> repositoryProvider) {  
    assert editMessageMembersInjector != null;
    this.editMessageMembersInjector = editMessageMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override 
  public EditMessage get() {  
    // Construction comes first, then the members injector runs on the new object, and the same
    // instance is returned.
    return MembersInjectors.injectMembers(
        editMessageMembersInjector, new EditMessage(repositoryProvider.get()));
  }

  public static Factory<EditMessage> create(MembersInjector<EditMessage> editMessageMembersInjector, Provider<MessageRepository> repositoryProvider) {  
    return new EditMessage_Factory(editMessageMembersInjector, repositoryProvider);
  }
}
