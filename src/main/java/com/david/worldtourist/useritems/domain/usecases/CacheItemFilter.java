/*
 * Use case that stores the chosen ItemUserFilter in the ItemsRepository and then reports success
 * with a null response. Success is signalled as soon as cacheItemFilter returns, and this class
 * never calls onError.
 */
package com.david.worldtourist.useritems.domain.usecases;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.data.boundary.ItemsRepository;
import com.david.worldtourist.items.domain.model.ItemUserFilter;

import javax.inject.Inject;

public class CacheItemFilter
        extends UseCase<CacheItemFilter.RequestValues, UseCase.ResponseValues> {

    private final ItemsRepository repository;

    @Inject
    public CacheItemFilter(ItemsRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        repository.cacheItemFilter(requestValues.getItemFilter());
        // The output type is the bare UseCase.ResponseValues, so null is the only response passed
        // back.
        getUseCaseCallback().onSuccess(null);
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final ItemUserFilter itemFilter;

        public RequestValues(ItemUserFilter itemFilter) {
            this.itemFilter = itemFilter;
        }

        public ItemUserFilter getItemFilter() {
            return itemFilter;
        }
    }
}
