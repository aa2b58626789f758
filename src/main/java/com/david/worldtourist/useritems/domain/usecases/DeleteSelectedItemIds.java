/*
 * Use case that calls ItemsRepository.deleteSelectedItemIds and then reports success with a null
 * response. It never reads its request values, and the presenter passes null for them.
 */
package com.david.worldtourist.useritems.domain.usecases;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.data.boundary.ItemsRepository;

import javax.inject.Inject;

public class DeleteSelectedItemIds extends UseCase<UseCase.RequestValues, UseCase.ResponseValues> {

    private final ItemsRepository repository;

    @Inject
    public DeleteSelectedItemIds(ItemsRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(UseCase.RequestValues requestValues) {
        repository.deleteSelectedItemIds();
        getUseCaseCallback().onSuccess(null);
    }
}
