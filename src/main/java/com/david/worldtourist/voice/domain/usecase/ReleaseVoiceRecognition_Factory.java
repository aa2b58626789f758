/*
 * Dagger factory for the release use case: each get builds a new instance around a controller
 * taken from its provider, then runs member injection on it.
 */
package com.david.worldtourist.voice.domain.usecase;

import com.david.worldtourist.voice.device.boundary.VoiceController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReleaseVoiceRecognition_Factory implements Factory<ReleaseVoiceRecognition> {
  private final MembersInjector<ReleaseVoiceRecognition> releaseVoiceRecognitionMembersInjector;
  private final Provider<VoiceController> voiceControllerProvider;

  public ReleaseVoiceRecognition_Factory(
      MembersInjector<ReleaseVoiceRecognition> releaseVoiceRecognitionMembersInjector,
      Provider<VoiceController> voiceControllerProvider) {
    // Assertions only; with them off, nulls are kept and fail later in get.
    assert releaseVoiceRecognitionMembersInjector != null;
    this.releaseVoiceRecognitionMembersInjector = releaseVoiceRecognitionMembersInjector;
    assert voiceControllerProvider != null;
    this.voiceControllerProvider = voiceControllerProvider;
  }

  @Override
  public ReleaseVoiceRecognition get() {
    // Member injection runs after construction, so injected fields are set only once the
    // constructor has returned.
    return MembersInjectors.injectMembers(
        releaseVoiceRecognitionMembersInjector, new ReleaseVoiceRecognition(voiceControllerProvider.get()));
  }

  /**
   * Same as calling the constructor.
   */
  public static Factory<ReleaseVoiceRecognition> create(
      MembersInjector<ReleaseVoiceRecognition> releaseVoiceRecognitionMembersInjector,
      Provider<VoiceController> voiceControllerProvider) {
    return new ReleaseVoiceRecognition_Factory(releaseVoiceRecognitionMembersInjector, voiceControllerProvider);
  }
}
