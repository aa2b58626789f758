/*
 * Sends a message to the remote store with an action saying whether to create or update it. The
 * repository answers through the callback this use case was given, so success and errors come from
 * the remote source, and the empty response carries no data.
 */
package com.david.worldtourist.message.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.message.data.boundary.MessageRepository;
import com.david.worldtourist.message.domain.model.Message;
import com.david.worldtourist.message.domain.model.MessageActionFilter;

import javax.inject.Inject;

public class EditMessage extends UseCase<EditMessage.RequestValues, EditMessage.ResponseValues> {

    private final MessageRepository repository;

    @Inject
    public EditMessage(MessageRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        repository.editMessage(requestValues, getUseCaseCallback());
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final Message message;
        /**
         * Chosen by the caller; MessagePresenterImp picks CREATE when the message has no id yet
         * and UPDATE otherwise.
         */
        private final MessageActionFilter action;

        public RequestValues(Message message, MessageActionFilter action) {
            this.message = message;
            this.action = action;
        }

        public Message getMessage() {
            return message;
        }

        public MessageActionFilter getAction() {
            return action;
        }
    }

    public static final class ResponseValues implements UseCase.ResponseValues {
    }
}
