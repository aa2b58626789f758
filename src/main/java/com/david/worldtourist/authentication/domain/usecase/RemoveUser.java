/*
 * Use case that asks the UserRepository to remove the user. It hands over its empty request and
 * the current callback, and the repository reports the outcome.
 */
package com.david.worldtourist.authentication.domain.usecase;

import com.david.worldtourist.authentication.data.boundary.UserRepository;
import com.david.worldtourist.common.domain.UseCase;

import javax.inject.Inject;

public class RemoveUser extends UseCase<RemoveUser.RequestValues, RemoveUser.ResponseValues> {

    private final UserRepository repository;

    @Inject
    public RemoveUser(UserRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        repository.removeUser(requestValues, getUseCaseCallback());
    }

    /**
     * The request and response types have no fields; they only fill the UseCase type parameters.
     */
    public static final class RequestValues implements UseCase.RequestValues {
    }

    public static final class ResponseValues implements UseCase.ResponseValues {
    }
}
