/*
 * Stores the chosen item types through the repository, but only when at least one type is given.
 * The result goes to the callback as onError, or as onSuccess with a null response after the
 * repository call.
 */
package com.david.worldtourist.preferences.domain.usecase;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.preferences.data.boundary.PreferenceRepository;

import java.util.Set;

import javax.inject.Inject;

/**
 * Saves the item types to search; refuses an empty set.
 */
public class SaveItemTypes extends UseCase<SaveItemTypes.RequestValues, UseCase.ResponseValues> {

    private final PreferenceRepository repository;

    @Inject
    public SaveItemTypes(PreferenceRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        if (requestValues.getItemTypes().isEmpty()) {
            // The stored set, and so the search, keeps its previous types, because nothing is
            // written on this path.
            getUseCaseCallback().onError("No item types");
            return;
        }
        repository.saveItemTypes(requestValues);
        getUseCaseCallback().onSuccess(null);
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final Set<String> itemTypes;

        public RequestValues(Set<String> itemTypes) {
            this.itemTypes = itemTypes;
        }

        public Set<String> getItemTypes() {
            return itemTypes;
        }
    }
}
