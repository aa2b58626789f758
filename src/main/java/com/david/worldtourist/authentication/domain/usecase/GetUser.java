/*
 * Use case that asks the UserRepository for the stored user and passes along the current callback.
 * It takes no request data, and LoginPresenterImp runs it with null.
 */
package com.david.worldtourist.authentication.domain.usecase;

import com.david.worldtourist.authentication.data.boundary.UserRepository;
import com.david.worldtourist.authentication.domain.model.User;
import com.david.worldtourist.common.domain.UseCase;

import javax.inject.Inject;

public class GetUser extends UseCase<UseCase.RequestValues, GetUser.ResponseValues> {

    private final UserRepository repository;

    @Inject
    public GetUser(UserRepository repository) {
        this.repository = repository;
    }

    @Override
    protected void executeUseCase(UseCase.RequestValues requestValues) {
        // The request values are ignored, so a null request is fine here; the repository decides
        // when the callback fires and with what.
        repository.getUser(getUseCaseCallback());
    }

    public static final class ResponseValues implements UseCase.ResponseValues {

        private final User user;

        public ResponseValues(User user) {
            this.user = user;
        }

        public User getUser() {
            return user;
        }
    }
}
