/*
 * Use case that clears the route stored in the ItemsMapRepository, after which GetRoute with null
 * request values answers an error.
 */
package com.david.worldtourist.itemsmap.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.itemsmap.data.boundary.ItemsMapRepository;

import javax.inject.Inject;

/**
 * Forgets the current route. Answers onSuccess(null).
 */
public class DeleteRoute extends UseCase<UseCase.RequestValues, UseCase.ResponseValues> {

    private final ItemsMapRepository repository;

    @Inject
    public DeleteRoute(ItemsMapRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(UseCase.RequestValues requestValues) {
        // Request values are ignored, so null is fine; success is signalled right after the route
        // is cleared.
        repository.deleteRoute();
        getUseCaseCallback().onSuccess(null);
    }
}
