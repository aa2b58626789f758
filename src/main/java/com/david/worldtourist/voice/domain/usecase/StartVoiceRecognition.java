/*
 * Use case that starts speech recognition but never answers by itself. It passes its own callback
 * to the voice controller inside RequestValues, and the controller later completes it either with
 * a ResponseValues holding the recognised text or with an error.
 */
package com.david.worldtourist.voice.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.voice.device.boundary.VoiceController;

import javax.inject.Inject;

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

        /**
         * The use case's own callback, handed over so the controller can answer asynchronously
         * once recognition ends.
         */
        private final UseCase.Callback<ResponseValues> callback;

        public RequestValues(UseCase.Callback<ResponseValues> callback) {
            this.callback = callback;
        }

        public UseCase.Callback<ResponseValues> getCallback() {
            return callback;
        }
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        /**
         * The recognised text, used as a search query.
         */
        private final String query;

        public ResponseValues(String query) {
            this.query = query;
        }

        public String getQuery() {
            return query;
        }
    }
}
