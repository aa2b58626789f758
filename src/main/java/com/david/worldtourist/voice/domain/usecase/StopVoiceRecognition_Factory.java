/*
 * Supplies the stop-recognition use case: each get creates one with a controller from its
 * provider, then applies member injection to it.
 */
package com.david.worldtourist.voice.domain.usecase;

import com.david.worldtourist.voice.device.boundary.VoiceController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StopVoiceRecognition_Factory implements Factory<StopVoiceRecognition> {
  private final MembersInjector<StopVoiceRecognition> stopVoiceRecognitionMembersInjector;
  private final Provider<VoiceController> voiceControllerProvider;

  public StopVoiceRecognition_Factory(
      MembersInjector<StopVoiceRecognition> stopVoiceRecognitionMembersInjector,
      Provider<VoiceController> voiceControllerProvider) {
    // These asserts guard nothing when assertions are off, so a null injector or provider would
    // first fail in get.
    assert stopVoiceRecognitionMembersInjector != null;
    this.stopVoiceRecognitionMembersInjector = stopVoiceRecognitionMembersInjector;
    assert voiceControllerProvider != null;
    this.voiceControllerProvider = voiceControllerProvider;
  }

  @Override
  public StopVoiceRecognition get() {
    // A fresh instance on every call; nothing is cached here.
    return MembersInjectors.injectMembers(
        stopVoiceRecognitionMembersInjector, new StopVoiceRecognition(voiceControllerProvider.get()));
  }

  /**
   * Equivalent to the constructor, for callers that want a Factory type.
   */
  public static Factory<StopVoiceRecognition> create(
      MembersInjector<StopVoiceRecognition> stopVoiceRecognitionMembersInjector,
      Provider<VoiceController> voiceControllerProvider) {
    return new StopVoiceRecognition_Factory(stopVoiceRecognitionMembersInjector, voiceControllerProvider);
  }
}
