package com.david.worldtourist.voice.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.voice.device.boundary.VoiceController;

import javax.inject.Inject;

/**
 * Listens to the user once: success with the best match, error when nothing was recognised (no
 * match, no permission, no recogniser). Takes no request (pass null); the controller request is
 * built here around this use case's callback.
 */
public class StartVoiceRecognition
        extends UseCase<UseCase.RequestValues, StartVoiceRecognition.ResponseValues> {

    private final VoiceController voiceController;

    @Inject
    public StartVoiceRecognition(VoiceController voiceController) {
        this.voiceController = voiceController;
    }

    @Override
    protected void executeUseCase(UseCase.RequestValues requestValues) {
        voiceController.startSearch(new RequestValues(getUseCaseCallback()));
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final UseCase.Callback<ResponseValues> callback;

        /**
         * @param callback receives the recognition result or error
         */
        public RequestValues(UseCase.Callback<ResponseValues> callback) {
            this.callback = callback;
        }

        public UseCase.Callback<ResponseValues> getCallback() {
            return callback;
        }
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        private final String query;

        /**
         * @param query the best match of what the user said
         */
        public ResponseValues(String query) {
            this.query = query;
        }

        public String getQuery() {
            return query;
        }
    }
}
