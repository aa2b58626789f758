/*
 * Drives the login screen by running use cases on the shared UseCaseHandler and turning their
 * callbacks into view calls. On create it shows the loader and asks GetUser for a stored user. A
 * login button runs DoLogin, whose success leads into SaveUser, and activity results go to
 * AuthResult. Most callbacks go through Answer, which opens the next activity on success and, on
 * failure, restores the buttons and shows an error. Once onDestroy has cleared the view, Answer
 * does nothing.
 */
package com.david.worldtourist.authentication.presentation.presenter;

import android.content.Intent;

import com.david.worldtourist.authentication.domain.model.ProviderFilter;
import com.david.worldtourist.authentication.domain.usecase.AuthResult;
import com.david.worldtourist.authentication.domain.usecase.DoLogin;
import com.david.worldtourist.authentication.domain.usecase.GetUser;
import com.david.worldtourist.authentication.domain.usecase.SaveUser;
import com.david.worldtourist.authentication.presentation.boundary.LoginPresenter;
import com.david.worldtourist.authentication.presentation.boundary.LoginView;
import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.common.domain.UseCaseHandler;

public class LoginPresenterImp implements LoginPresenter<LoginView> {

    private final UseCaseHandler useCaseHandler;
    private final DoLogin doLogin;
    private final AuthResult authResult;
    private final GetUser getUser;
    private final SaveUser saveUser;

    /**
     * Set by setView and cleared in onDestroy. Callbacks can arrive after that, so they check for
     * null; onCreate and login assume setView has already been called.
     */
    private LoginView view;

    public LoginPresenterImp(UseCaseHandler useCaseHandler, DoLogin doLogin, AuthResult authResult,
                             GetUser getUser, SaveUser saveUser) {
        this.useCaseHandler = useCaseHandler;
        this.doLogin = doLogin;
        this.authResult = authResult;
        this.getUser = getUser;
        this.saveUser = saveUser;
    }

    @Override
    public void setView(LoginView view) {
        this.view = view;
    }

    @Override
    public void onCreate() {
        view.initializeViewComponents();
        view.initializeViewListeners();
        view.showLoadingBar();
        // GetUser runs with no request. If a user comes back, the inherited onSuccess opens the
        // next activity; an error only hides the loading bar, so the buttons return without any
        // message.
        useCaseHandler.execute(getUser, null, new Answer<GetUser.ResponseValues>() {
            @Override
            public void onError(String error) {
                if (view != null) {
                    view.hideLoadingBar();
                }
            }
        });
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void login(ProviderFilter filter) {
        view.showLoadingBar();
        // Success here does not navigate by itself. The returned user is saved first, and only the
        // plain Answer on SaveUser opens the next activity. A failure in either step shows its
        // error through Answer.onError.
        useCaseHandler.execute(doLogin, new DoLogin.RequestValues(filter),
                new Answer<DoLogin.ResponseValues>() {
                    @Override
                    public void onSuccess(DoLogin.ResponseValues response) {
                        useCaseHandler.execute(saveUser,
                                new SaveUser.RequestValues(response.getUser()), new Answer<>());
                    }
                });
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        useCaseHandler.execute(authResult,
                new AuthResult.RequestValues(requestCode, resultCode, data),
                new Answer<UseCase.ResponseValues>() {
                    // Success is overridden to do nothing, so the screen stays where it is after
                    // an activity result. A failure still hides the loader and shows the error.
                    @Override
                    public void onSuccess(UseCase.ResponseValues response) {
                    }
                });
    }

    /**
     * Shared callback. Both methods read the outer view field when they run, so a result that
     * arrives after onDestroy is dropped.
     */
    private class Answer<R> implements UseCase.Callback<R> {

        @Override
        public void onSuccess(R response) {
            if (view != null) {
                view.loadActivity();
            }
        }

        @Override
        public void onError(String error) {
            if (view != null) {
                view.hideLoadingBar();
                view.showErrorMessage(error);
            }
        }
    }
}
