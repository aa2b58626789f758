/*
 * Use case that starts a login with the chosen provider. It passes its request and the current
 * use-case callback straight to the AuthenticationController; a success is expected to carry a
 * ResponseValues that holds the signed-in User.
 */
package com.david.worldtourist.authentication.domain.usecase;

import com.david.worldtourist.authentication.data.boundary.AuthenticationController;
import com.david.worldtourist.authentication.domain.model.ProviderFilter;
import com.david.worldtourist.authentication.domain.model.User;
import com.david.worldtourist.common.domain.UseCase;

import javax.inject.Inject;

public class DoLogin extends UseCase<DoLogin.RequestValues, DoLogin.ResponseValues> {

    private final AuthenticationController controller;

    @Inject
    public DoLogin(AuthenticationController controller) {
        this.controller = controller;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // DoLogin never calls the callback itself. It only hands the callback to the controller,
        // so every success or error reported for this use case comes from there.
        controller.login(requestValues, getUseCaseCallback());
    }

    public static final class RequestValues implements UseCase.RequestValues {

        private final ProviderFilter providerFilter;

        public RequestValues(ProviderFilter providerFilter) {
            this.providerFilter = providerFilter;
        }

        public ProviderFilter getProviderFilter() {
            return providerFilter;
        }
    }

    /**
     * LoginPresenterImp reads this holder and passes getUser() on to SaveUser.
     */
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
