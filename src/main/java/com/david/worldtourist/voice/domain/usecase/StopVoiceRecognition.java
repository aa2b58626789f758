/*
 * Use case that forwards a stop or cancel request to the voice controller and reports success with
 * a null response at once, before the controller has acted on it.
 */
package com.david.worldtourist.voice.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.voice.device.boundary.VoiceController;

import javax.inject.Inject;

public class StopVoiceRecognition
        extends UseCase<StopVoiceRecognition.RequestValues, UseCase.ResponseValues> {

    private final VoiceController voiceController;

    @Inject
    public StopVoiceRecognition(VoiceController voiceController) {
        this.voiceController = voiceController;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        voiceController.stopSearch(requestValues);
        getUseCaseCallback().onSuccess(null);
    }

    public static final class RequestValues implements UseCase.RequestValues {

        /**
         * True discards the running session, with no answer to the start callback; false ends
         * listening and still lets the pending result arrive.
         */
        private final boolean cancel;

        public RequestValues(boolean cancel) {
            this.cancel = cancel;
        }

        public boolean isCancel() {
            return cancel;
        }
    }
}
