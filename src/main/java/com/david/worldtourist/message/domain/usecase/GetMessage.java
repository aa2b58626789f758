/*
 * Reads back the message last cached locally and reports a missing one as an error rather than as
 * a success with null.
 */
package com.david.worldtourist.message.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.message.data.boundary.MessageRepository;
import com.david.worldtourist.message.domain.model.Message;

import javax.inject.Inject;

public class GetMessage extends UseCase<UseCase.RequestValues, GetMessage.ResponseValues> {

    private final MessageRepository repository;

    @Inject
    public GetMessage(MessageRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(UseCase.RequestValues requestValues) {
        ResponseValues response = repository.getMessage();
        // The repository always returns a response object, so the check is on the message inside
        // it; a cache that was never written gives the error "No message cached", which
        // MessagePresenterImp turns into a toast.
        if (response.getMessage() == null) {
            getUseCaseCallback().onError("No message cached");
        } else {
            getUseCaseCallback().onSuccess(response);
        }
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        private final Message message;

        public ResponseValues(Message message) {
            this.message = message;
        }

        public Message getMessage() {
            return message;
        }
    }
}
