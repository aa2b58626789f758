/*
 * Use case that passes one item id to ItemsRepository.updateSelectedItemIds and reports the id
 * list the repository returns. It reuses GetSelectedItemIds.ResponseValues as its output type.
 */
package com.david.worldtourist.useritems.domain.usecases;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.data.boundary.ItemsRepository;

import java.util.List;

import javax.inject.Inject;

public class UpdateSelectedItemIds extends UseCase<UpdateSelectedItemIds.RequestValues,
        GetSelectedItemIds.ResponseValues> {

    private final ItemsRepository repository;

    @Inject
    public UpdateSelectedItemIds(ItemsRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // The presenter checks whether this returned list is empty to decide whether to show or
        // hide the delete menu.
        List<String> ids = repository.updateSelectedItemIds(requestValues.getItemId());
        getUseCaseCallback().onSuccess(new GetSelectedItemIds.ResponseValues(ids));
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final String itemId;

        public RequestValues(String itemId) {
            this.itemId = itemId;
        }

        public String getItemId() {
            return itemId;
        }
    }
}
