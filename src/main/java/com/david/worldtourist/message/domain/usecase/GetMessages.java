/*
 * Loads the messages of one item: the request carries only the item id, and the use case callback
 * is handed through the repository to the remote source, which answers with the list of messages.
 */
package com.david.worldtourist.message.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.message.data.boundary.MessageRepository;
import com.david.worldtourist.message.domain.model.Message;

import java.util.List;

import javax.inject.Inject;

/**
 * Listens to the reviews of an item until ClearConnection is run for it.
 */
public class GetMessages extends UseCase<GetMessages.RequestValues, GetMessages.ResponseValues> {

    private final MessageRepository repository;

    @Inject
    public GetMessages(MessageRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        repository.loadMessages(requestValues, getUseCaseCallback());
    }

    public static final class RequestValues implements UseCase.RequestValues {

        /**
         * The only key sent to the remote source; the same kind of item id is what ClearConnection
         * passes to close that item's connection.
         */
        private final String itemId;

        public RequestValues(String itemId) {
            this.itemId = itemId;
        }

        public String getItemId() {
            return itemId;
        }
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        /**
         * Held as given, without a copy.
         */
        private final List<Message> messages;

        public ResponseValues(List<Message> messages) {
            this.messages = messages;
        }

        public List<Message> getMessages() {
            return messages;
        }
    }
}
