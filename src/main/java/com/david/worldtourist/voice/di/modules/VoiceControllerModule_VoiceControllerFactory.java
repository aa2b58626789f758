/*
 * Dagger factory that asks the module for a voice controller each time get is called, using a
 * context from its provider.
 */
package com.david.worldtourist.voice.di.modules;

import android.content.Context;

import com.david.worldtourist.voice.device.boundary.VoiceController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoiceControllerModule_VoiceControllerFactory implements Factory<VoiceController> {
  private final VoiceControllerModule module;
  private final Provider<Context> contextProvider;

  public VoiceControllerModule_VoiceControllerFactory(
      VoiceControllerModule module, Provider<Context> contextProvider) {
    // These checks run only with assertions enabled; otherwise null arguments pass through.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public VoiceController get() {
    // A null from the module fails here with an exception rather than being injected.
    return
        Preconditions.checkNotNull(
            module.voiceController(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equal to the constructor.
   */
  public static Factory<VoiceController> create(VoiceControllerModule module, Provider<Context> contextProvider) {
    return new VoiceControllerModule_VoiceControllerFactory(module, contextProvider);
  }
}
