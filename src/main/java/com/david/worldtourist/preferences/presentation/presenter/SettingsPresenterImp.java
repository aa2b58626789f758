/*
 * Drives the settings screen through four use cases. On start it reads both category distances and
 * the item types into the view. A save runs the matching save use case and then re-reads the
 * value, so the view shows what is actually stored. All use case calls go through run, which sets
 * the request and callback on the shared use case instance and starts it. setView must come before
 * onStart, because the callbacks write to the view.
 */
package com.david.worldtourist.preferences.presentation.presenter;

import android.support.annotation.NonNull;

import com.david.worldtourist.common.domain.UseCase;
import com.david.worldtourist.items.domain.model.ItemCategory;
import com.david.worldtourist.preferences.domain.usecase.GetDistance;
import com.david.worldtourist.preferences.domain.usecase.GetItemTypes;
import com.david.worldtourist.preferences.domain.usecase.SaveDistance;
import com.david.worldtourist.preferences.domain.usecase.SaveItemTypes;
import com.david.worldtourist.preferences.presentation.boundary.SettingsPresenter;
import com.david.worldtourist.preferences.presentation.boundary.SettingsView;

import java.util.ArrayList;
import java.util.Set;

/**
 * Settings presenter: the search distance of each category and the item types. Its use cases
 * (small local reads and writes) run on the caller's thread.
 */
public class SettingsPresenterImp implements SettingsPresenter<SettingsView> {

    private final GetItemTypes getItemTypes;
    private final SaveItemTypes saveItemTypes;
    private final GetDistance getDistance;
    private final SaveDistance saveDistance;

    /**
     * Set by setView and cleared in onDestroy; the success and failure callbacks use it directly.
     */
    private SettingsView view;

    public SettingsPresenterImp(GetItemTypes getItemTypes, SaveItemTypes saveItemTypes,
                                GetDistance getDistance, SaveDistance saveDistance) {
        this.getItemTypes = getItemTypes;
        this.saveItemTypes = saveItemTypes;
        this.getDistance = getDistance;
        this.saveDistance = saveDistance;
    }

    @Override
    public void setView(@NonNull SettingsView view) {
        this.view = view;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
        // The same getDistance instance serves both categories. Each run sets its own callback and
        // finishes before the next run replaces it, so each category is shown through its own view
        // method.
        showDistance(ItemCategory.EVENTS);
        showDistance(ItemCategory.SITES);
        showItemTypes();
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void saveDistance(double distance, ItemCategory category) {
        // A refused distance has no failure handler, so nothing is shown for the error. The
        // re-read that follows then puts the old stored value back on screen. For example, saving
        // -5 for SITES while 10 is stored shows 10 again.
        run(saveDistance, new SaveDistance.RequestValues(distance, category), null, null);
        showDistance(category);
    }

    @Override
    public void saveTypes(Set<String> types) {
        // Unlike distances, a refused save of types shows a warning. The read that follows then
        // shows the types that are still stored.
        run(saveItemTypes, new SaveItemTypes.RequestValues(types), null,
                () -> view.showWarningMessage());
        showItemTypes();
    }

    private void showDistance(final ItemCategory category) {
        // The category is captured by the lambda to choose between the event and site fields,
        // since the response carries only the number.
        run(getDistance, new GetDistance.RequestValues(category), saved -> {
            if (category == ItemCategory.EVENTS) {
                view.showEventDistance(saved.getDistance());
            } else {
                view.showSiteDistance(saved.getDistance());
            }
        }, null);
    }

    private void showItemTypes() {
        // GetItemTypes ignores its request, so passing null is enough; the set is copied into a
        // list for the view.
        run(getItemTypes, null,
                saved -> view.showItemsTypeSummary(new ArrayList<>(saved.getItemTypes())), null);
    }

    /**
     * Each call resets the request and the callback on a use case instance that other calls also
     * use. This only works because the use case completes within useCase.run, before the next call
     * replaces the callback. A null handler means that outcome is ignored.
     */
    private <Q extends UseCase.RequestValues, P extends UseCase.ResponseValues> void run(
            UseCase<Q, P> useCase, Q requestValues, final Handler<P> success,
            final Runnable failure) {
        useCase.setRequestValues(requestValues);
        useCase.setUseCaseCallback(new UseCase.Callback<P>() {
            @Override
            public void onSuccess(P response) {
                if (success != null) {
                    success.handle(response);
                }
            }

            @Override
            public void onError(String error) {
                if (failure != null) {
                    failure.run();
                }
            }
        });
        useCase.run();
    }

    /**
     * One-argument callback used for success results; failures need no value, so they use a
     * Runnable.
     */
    private interface Handler<T> {
        void handle(T value);
    }
}
