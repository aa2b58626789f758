/*
 * Stores the chosen ItemCategory through repository.cacheItemCategory, the value GetItemCategory
 * later reads with getItemCategory. It then signals success with a null response. Success is
 * reported only after cacheItemCategory returns, and onError is never called from here.
 */
package com.david.worldtourist.items.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.data.boundary.ItemsRepository;
import com.david.worldtourist.items.domain.model.ItemCategory;

import javax.inject.Inject;

public class CacheItemCategory
        extends UseCase<CacheItemCategory.RequestValues, UseCase.ResponseValues> {

    private final ItemsRepository repository;

    @Inject
    public CacheItemCategory(ItemsRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        repository.cacheItemCategory(requestValues.getItemCategory());
        getUseCaseCallback().onSuccess(null);
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final ItemCategory itemCategory;

        public RequestValues(ItemCategory itemCategory) {
            this.itemCategory = itemCategory;
        }

        public ItemCategory getItemCategory() {
            return itemCategory;
        }
    }
}
