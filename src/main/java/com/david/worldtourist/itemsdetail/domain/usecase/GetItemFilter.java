/*
 * Reports the item filter the repository currently holds, synchronously and without request
 * values. The item detail presenter uses it to preselect a list when it offers to save an item.
 */
package com.david.worldtourist.itemsdetail.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.data.boundary.ItemsRepository;
import com.david.worldtourist.items.domain.model.ItemUserFilter;

import javax.inject.Inject;

public class GetItemFilter extends UseCase<UseCase.RequestValues, GetItemFilter.ResponseValues> {

    private final ItemsRepository repository;

    @Inject
    public GetItemFilter(ItemsRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(UseCase.RequestValues requestValues) {
        // This never calls onError; whatever getItemFilter returns, null included, is wrapped as
        // it is.
        getUseCaseCallback().onSuccess(new ResponseValues(repository.getItemFilter()));
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        private final ItemUserFilter itemFilter;

        public ResponseValues(ItemUserFilter itemFilter) {
            this.itemFilter = itemFilter;
        }

        public ItemUserFilter getItemFilter() {
            return itemFilter;
        }
    }
}
