/*
 * Sets the presenter and navigator fields of a HomeActivity from two providers, following Dagger's
 * MembersInjector contract. The providers are held from construction, made either by the
 * constructor or by the static create method. Each injectMembers call draws a value from both
 * providers' get. The static inject methods set just one field from a provider passed in by the
 * caller.
 */
package com.david.worldtourist.common.presentation.activity;

import com.david.worldtourist.common.presentation.boundary.ActivityPresenter;
import com.david.worldtourist.common.presentation.boundary.ActivityView;
import com.david.worldtourist.common.presentation.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
    private final Provider<ActivityPresenter<ActivityView>> presenterProvider;
    private final Provider<Navigator> navigatorProvider;

    public HomeActivity_MembersInjector(
            Provider<ActivityPresenter<ActivityView>> presenterProvider,
            Provider<Navigator> navigatorProvider) {
        // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
        // stored as given.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<HomeActivity> create(
            Provider<ActivityPresenter<ActivityView>> presenterProvider,
            Provider<Navigator> navigatorProvider) {
        return new HomeActivity_MembersInjector(presenterProvider, navigatorProvider);
    }

    @Override
    public void injectMembers(HomeActivity instance) {
        // A null instance is rejected before either provider's get is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        instance.navigator = navigatorProvider.get();
    }

    public static void injectPresenter(
            HomeActivity instance, Provider<ActivityPresenter<ActivityView>> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectNavigator(
            HomeActivity instance, Provider<Navigator> navigatorProvider) {
        instance.navigator = navigatorProvider.get();
    }
}
