/*
 * Stores one Item in the repository cache and then reports success with a null response. Callers
 * get no data back, only the signal that cacheItem returned; if the repository throws, the
 * callback is skipped.
 */
package com.david.worldtourist.items.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.data.boundary.ItemsRepository;
import com.david.worldtourist.items.domain.model.Item;

import javax.inject.Inject;

public class CacheItem extends UseCase<CacheItem.RequestValues, UseCase.ResponseValues> {

    private final ItemsRepository repository;

    @Inject
    public CacheItem(ItemsRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        repository.cacheItem(requestValues.getItem());
        getUseCaseCallback().onSuccess(null);
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final Item item;

        public RequestValues(Item item) {
            this.item = item;
        }

        public Item getItem() {
            return item;
        }
    }
}
