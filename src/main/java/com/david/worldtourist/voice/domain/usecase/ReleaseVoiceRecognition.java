/*
 * Use case that asks the voice controller to release its recognizer and at once reports success
 * with a null response, without waiting for the controller to finish; the request values are
 * ignored.
 */
package com.david.worldtourist.voice.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.voice.device.boundary.VoiceController;

import javax.inject.Inject;

public class ReleaseVoiceRecognition
        extends UseCase<UseCase.RequestValues, UseCase.ResponseValues> {

    private final VoiceController voiceController;

    @Inject
    public ReleaseVoiceRecognition(VoiceController voiceController) {
        this.voiceController = voiceController;
    }

    @Override
    protected void executeUseCase(UseCase.RequestValues requestValues) {
        voiceController.release();
        getUseCaseCallback().onSuccess(null);
    }
}
