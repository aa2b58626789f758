/*
 * Stores a message in the local cache so that a later GetMessage can read it back; the write
 * returns directly and success is reported with a null response, so callers get no value back.
 */
package com.david.worldtourist.message.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.message.data.boundary.MessageRepository;
import com.david.worldtourist.message.domain.model.Message;

import javax.inject.Inject;

public class CacheMessage extends UseCase<CacheMessage.RequestValues, UseCase.ResponseValues> {

    private final MessageRepository repository;

    @Inject
    public CacheMessage(MessageRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // The cache is written before success is reported, so a GetMessage started from the
        // success handler finds the message.
        repository.cacheMessage(requestValues);
        getUseCaseCallback().onSuccess(null);
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final Message message;

        public RequestValues(Message message) {
            this.message = message;
        }

        public Message getMessage() {
            return message;
        }
    }
}
