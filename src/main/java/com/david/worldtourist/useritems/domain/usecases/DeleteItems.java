/*
 * Use case that removes the items whose ids are in the request, by handing the request and this
 * use case's callback to ItemsRepository.deleteItems. The repository decides when success or an
 * error is reported, and the ResponseValues type carries no data.
 */
package com.david.worldtourist.useritems.domain.usecases;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.data.boundary.ItemsRepository;

import java.util.List;

import javax.inject.Inject;

public class DeleteItems extends UseCase<DeleteItems.RequestValues, DeleteItems.ResponseValues> {

    private final ItemsRepository repository;

    @Inject
    public DeleteItems(ItemsRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        repository.deleteItems(requestValues, getUseCaseCallback());
    }

    public static final class RequestValues implements UseCase.RequestValues {

        /**
         * Ids exactly as given by the caller; the presenter fills this list from the result of
         * GetSelectedItemIds.
         */
        private final List<String> itemIds;

        public RequestValues(List<String> itemIds) {
            this.itemIds = itemIds;
        }

        public List<String> getItemIds() {
            return itemIds;
        }
    }

    public static final class ResponseValues implements UseCase.ResponseValues {
    }
}
