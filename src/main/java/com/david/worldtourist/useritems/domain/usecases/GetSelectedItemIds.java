/*
 * Use case that reads the current list of selected item ids from the ItemsRepository and returns
 * it wrapped in ResponseValues. It ignores its request values. UpdateSelectedItemIds reuses this
 * ResponseValues type for its own result.
 */
package com.david.worldtourist.useritems.domain.usecases;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.data.boundary.ItemsRepository;

import java.util.List;

import javax.inject.Inject;

public class GetSelectedItemIds
        extends UseCase<UseCase.RequestValues, GetSelectedItemIds.ResponseValues> {

    private final ItemsRepository repository;

    @Inject
    public GetSelectedItemIds(ItemsRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(UseCase.RequestValues requestValues) {
        // The repository is read and success is reported in one step. The list reference is passed
        // on as returned, without being copied.
        getUseCaseCallback().onSuccess(new ResponseValues(repository.getSelectedItemIds()));
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        private final List<String> itemIds;

        public ResponseValues(List<String> itemIds) {
            this.itemIds = itemIds;
        }

        public List<String> getItemIds() {
            return itemIds;
        }
    }
}
