package com.david.worldtourist.useritems.domain.usecases;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.data.boundary.ItemsRepository;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.model.ItemUserFilter;

import java.util.List;

import javax.inject.Inject;

/**
 * Deletes saved items from the user lists; the cached item, when deleted, is no longer in a list.
 */
public class DeleteItems extends UseCase<DeleteItems.RequestValues, DeleteItems.ResponseValues> {

    private final ItemsRepository repository;

    @Inject
    public DeleteItems(ItemsRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        repository.deleteItems(requestValues, new Callback<ResponseValues>() {
            @Override
            public void onSuccess(ResponseValues response) {
                Item cached = repository.getCachedItem();
                if (cached != null && requestValues.getItemIds().contains(cached.getId())) {
                    cached.setUserFilter(ItemUserFilter.NONE);
                }
                getUseCaseCallback().onSuccess(response);
            }

            @Override
            public void onError(String error) {
                getUseCaseCallback().onError(error);
            }
        });
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final List<String> itemIds;

        public RequestValues(List<String> itemIds) {
            this.itemIds = itemIds;
        }

        public List<String> getItemIds() {
            return itemIds;
        }
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        private final int deletedCount;

        public ResponseValues(int deletedCount) {
            this.deletedCount = deletedCount;
        }

        public int getDeletedCount() {
            return deletedCount;
        }
    }
}
