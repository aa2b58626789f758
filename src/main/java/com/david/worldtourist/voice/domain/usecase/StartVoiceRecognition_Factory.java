/*
 * Builds the start-recognition use case for Dagger: get constructs it around a controller from the
 * provider and then injects its members.
 */
package com.david.worldtourist.voice.domain.usecase;

import com.david.worldtourist.voice.device.boundary.VoiceController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StartVoiceRecognition_Factory implements Factory<StartVoiceRecognition> {
  private final MembersInjector<StartVoiceRecognition> startVoiceRecognitionMembersInjector;
  /**
   * Read again on every get, so sharing a controller depends on how this provider is scoped.
   */
  private final Provider<VoiceController> voiceControllerProvider;

  public StartVoiceRecognition_Factory(
      MembersInjector<StartVoiceRecognition> startVoiceRecognitionMembersInjector,
      Provider<VoiceController> voiceControllerProvider) {
    // Checked only when assertions are enabled.
    assert startVoiceRecognitionMembersInjector != null;
    this.startVoiceRecognitionMembersInjector = startVoiceRecognitionMembersInjector;
    assert voiceControllerProvider != null;
    this.voiceControllerProvider = voiceControllerProvider;
  }

  @Override
  public StartVoiceRecognition get() {
    // Fields are injected after the constructor runs, so the constructor cannot rely on them.
    return MembersInjectors.injectMembers(
        startVoiceRecognitionMembersInjector, new StartVoiceRecognition(voiceControllerProvider.get()));
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<StartVoiceRecognition> create(
      MembersInjector<StartVoiceRecognition> startVoiceRecognitionMembersInjector,
      Provider<VoiceController> voiceControllerProvider) {
    return new StartVoiceRecognition_Factory(startVoiceRecognitionMembersInjector, voiceControllerProvider);
  }
}
