/*
 * Dagger module for the home screen's presenter. By including UserRepositoryModule it obtains a
 * UserRepository, builds GetUser and RemoveUser from it, and combines them with the shared
 * UseCaseHandler into an ActivityPresenterImp.
 */
package com.david.worldtourist.common.di.modules;

import com.david.worldtourist.authentication.data.boundary.UserRepository;
import com.david.worldtourist.authentication.di.modules.UserRepositoryModule;
import com.david.worldtourist.authentication.domain.usecase.GetUser;
import com.david.worldtourist.authentication.domain.usecase.RemoveUser;
import com.david.worldtourist.common.di.scopes.ActivityScope;
import com.david.worldtourist.common.domain.UseCaseHandler;
import com.david.worldtourist.common.presentation.boundary.ActivityPresenter;
import com.david.worldtourist.common.presentation.boundary.ActivityView;
import com.david.worldtourist.common.presentation.presenter.ActivityPresenterImp;

import dagger.Module;
import dagger.Provides;

@Module(includes = UserRepositoryModule.class)
public class HomePresenterModule {

    /**
     * GetUser and RemoveUser are unscoped, and the UserRepository binding is unscoped too, so each
     * use case gets its own repository instance rather than a shared one.
     */
    @Provides
    public GetUser getUser(UserRepository userRepository) {
        return new GetUser(userRepository);
    }

    @Provides
    public RemoveUser removeUser(UserRepository userRepository) {
        return new RemoveUser(userRepository);
    }

    @Provides
    @ActivityScope
    public ActivityPresenter<ActivityView> homePresenter(UseCaseHandler useCaseHandler,
            GetUser getUser, RemoveUser removeUser) {
        return new ActivityPresenterImp(useCaseHandler, getUser, removeUser);
    }
}
