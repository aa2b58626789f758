/*
 * Reads the item types to search and reports them as a success. It ignores its request values, so
 * callers may pass null, and it has no error path.
 */
package com.david.worldtourist.preferences.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.preferences.data.boundary.PreferenceRepository;

import java.util.Set;

import javax.inject.Inject;

/**
 * Gets the item types to search.
 */
public class GetItemTypes extends UseCase<UseCase.RequestValues, GetItemTypes.ResponseValues> {

    private final PreferenceRepository repository;

    @Inject
    public GetItemTypes(PreferenceRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(UseCase.RequestValues requestValues) {
        // The data source returns its own copy, so whoever receives this set can change it without
        // touching the stored one.
        getUseCaseCallback().onSuccess(new ResponseValues(repository.getItemTypes()));
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        private final Set<String> itemTypes;

        public ResponseValues(Set<String> itemTypes) {
            this.itemTypes = itemTypes;
        }

        public Set<String> getItemTypes() {
            return itemTypes;
        }
    }
}
