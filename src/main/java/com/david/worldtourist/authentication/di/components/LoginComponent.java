/*
 * Dagger component interface for login, bound to ActivityScope and depending on
 * ApplicationComponent. DaggerLoginComponent implements it, and its getLoginPresenter supplies the
 * presenter for LoginView.
 */
package com.david.worldtourist.authentication.di.components;

import com.david.worldtourist.authentication.di.modules.LoginPresenterModule;
import com.david.worldtourist.authentication.presentation.boundary.LoginPresenter;
import com.david.worldtourist.authentication.presentation.boundary.LoginView;
import com.david.worldtourist.common.di.components.ApplicationComponent;
import com.david.worldtourist.common.di.scopes.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = LoginPresenterModule.class)
public interface LoginComponent {

    LoginPresenter<LoginView> getLoginPresenter();
}
