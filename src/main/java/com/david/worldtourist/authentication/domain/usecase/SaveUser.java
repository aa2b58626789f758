/*
 * Use case that asks the UserRepository to store the User carried in its request. It passes the
 * current callback along, so the repository reports success or failure.
 */
package com.david.worldtourist.authentication.domain.usecase;

import com.david.worldtourist.authentication.data.boundary.UserRepository;
import com.david.worldtourist.authentication.domain.model.User;
import com.david.worldtourist.common.domain.UseCase;

import javax.inject.Inject;

public class SaveUser extends UseCase<SaveUser.RequestValues, SaveUser.ResponseValues> {

    private final UserRepository repository;

    @Inject
    public SaveUser(UserRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // The whole RequestValues object is passed on, not just the user, and its user may be null
        // if the caller supplied one.
        repository.saveUser(requestValues, getUseCaseCallback());
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final User user;

        public RequestValues(User user) {
            this.user = user;
        }

        public User getUser() {
            return user;
        }
    }

    public static final class ResponseValues implements UseCase.ResponseValues {
    }
}
