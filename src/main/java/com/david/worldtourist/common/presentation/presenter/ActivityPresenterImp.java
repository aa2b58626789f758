/*
 * Drives the home screen's drawer. It asks the view to set itself up, loads the current user
 * through a use case, and shows their name, mail, photo and session state. It also removes the
 * user on request. Use case answers arrive later on the main thread, so every path checks that the
 * view still exists. onDestroy clears the view so that late answers are dropped.
 */
package com.david.worldtourist.common.presentation.presenter;

import com.david.worldtourist.R;
import com.david.worldtourist.authentication.domain.model.User;
import com.david.worldtourist.authentication.domain.usecase.GetUser;
import com.david.worldtourist.authentication.domain.usecase.RemoveUser;
import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.common.domain.UseCaseHandler;
import com.david.worldtourist.common.presentation.boundary.ActivityPresenter;
import com.david.worldtourist.common.presentation.boundary.ActivityView;

import javax.inject.Inject;

public class ActivityPresenterImp implements ActivityPresenter<ActivityView> {

    private final UseCaseHandler useCaseHandler;
    private final GetUser getUser;
    private final RemoveUser removeUser;

    private ActivityView view;

    @Inject
    public ActivityPresenterImp(UseCaseHandler useCaseHandler, GetUser getUser,
                                RemoveUser removeUser) {
        this.useCaseHandler = useCaseHandler;
        this.getUser = getUser;
        this.removeUser = removeUser;
    }

    @Override
    public void setView(ActivityView view) {
        this.view = view;
    }

    @Override
    public void onCreate() {
        view.initializeViewComponents();
        view.initializeViewListeners();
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
    public void updateUserSession() {
        // GetUser takes no request, so null is passed. A failure is read as no signed-in user and
        // blanks the header.
        useCaseHandler.execute(getUser, null, new UseCase.Callback<GetUser.ResponseValues>() {
            @Override
            public void onSuccess(GetUser.ResponseValues response) {
                User user = response.getUser();
                showSession(user.getName(), user.getMail(), user.getPhotoUrl(),
                        R.string.session_signed_in);
            }

            @Override
            public void onError(String error) {
                showSession(null, null, null, R.string.session_unsigned);
            }
        });
    }

    @Override
    public void removeUser(String refreshToken) {
        // A new empty request is built on each call. Only success reaches the view, as a logout.
        useCaseHandler.execute(removeUser, new RemoveUser.RequestValues(),
                new UseCase.Callback<RemoveUser.ResponseValues>() {
                    @Override
                    public void onSuccess(RemoveUser.ResponseValues response) {
                        if (view != null) {
                            view.onUserLogout();
                        }
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
    }

    /**
     * Both GetUser answers use this, so the four header updates always happen together and in this
     * order. The last one sets the session state and retitles the menu item.
     */
    private void showSession(String name, String mail, String photoUrl, int state) {
        if (view == null) {
            return;
        }
        view.showUserName(name);
        view.showUserMail(mail);
        view.showUserPhoto(photoUrl);
        view.showSessionState(state);
    }
}
