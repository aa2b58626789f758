/*
 * Base of the review presenters: it keeps the view, tracks whether the screen is started through
 * onStart and onStop, and runs use cases through the UseCaseHandler with handlers that fire only
 * while started.
 */
package com.david.worldtourist.message.presentation.presenter;

import android.widget.Toast;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.common.domain.UseCaseHandler;
import com.david.worldtourist.common.presentation.boundary.CachedPresenter;
import com.david.worldtourist.common.presentation.boundary.FragmentView;

/**
 * A presenter of the reviews' screens: use case answers reach it while it is started.
 */
public abstract class ReviewsPresenter<V extends FragmentView> implements CachedPresenter<V> {

    private final UseCaseHandler useCaseHandler;
    protected V view;
    /**
     * Set by onStart and cleared by onStop; subclasses must call super.onStart before executing
     * anything, or the answer is lost.
     */
    private boolean started;

    protected ReviewsPresenter(UseCaseHandler useCaseHandler) {
        this.useCaseHandler = useCaseHandler;
    }

    @Override
    public void setView(V view) {
        this.view = view;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
        started = true;
    }

    @Override
    public void onStop() {
        started = false;
    }

    @Override
    public void onDestroy() {
    }

    protected <Q extends UseCase.RequestValues, P extends UseCase.ResponseValues> void execute(
            UseCase<Q, P> useCase, Q values, Handler<P> success, Handler<String> failure) {
        useCaseHandler.execute(useCase, values, new UseCase.Callback<P>() {
            @Override
            public void onSuccess(P response) {
                // An answer that arrives while stopped is dropped, not queued, and a null handler
                // ignores the outcome; both checks keep a stopped fragment's views from being
                // touched.
                if (started && success != null) {
                    success.handle(response);
                }
            }

            @Override
            public void onError(String error) {
                if (started && failure != null) {
                    failure.handle(error);
                }
            }
        });
    }

    protected void toast(int textId) {
        view.showToastMessage(textId, Toast.LENGTH_SHORT);
    }

    protected interface Handler<T> {
        void handle(T value);
    }
}
