/*
 * Reads the category last stored in the repository and returns it wrapped in ResponseValues. It
 * ignores its request values, so callers may pass any or none, and it never calls onError.
 * Whatever getItemCategory returns, null included, is passed through unchanged.
 */
package com.david.worldtourist.items.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.data.boundary.ItemsRepository;
import com.david.worldtourist.items.domain.model.ItemCategory;

import javax.inject.Inject;

public class GetItemCategory
        extends UseCase<UseCase.RequestValues, GetItemCategory.ResponseValues> {

    private final ItemsRepository repository;

    @Inject
    public GetItemCategory(ItemsRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(UseCase.RequestValues requestValues) {
        getUseCaseCallback().onSuccess(new ResponseValues(repository.getItemCategory()));
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        private final ItemCategory itemCategory;

        public ResponseValues(ItemCategory itemCategory) {
            this.itemCategory = itemCategory;
        }

        public ItemCategory getItemCategory() {
            return itemCategory;
        }
    }
}
