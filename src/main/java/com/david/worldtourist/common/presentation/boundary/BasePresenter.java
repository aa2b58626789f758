package com.david.worldtourist.common.presentation.boundary;

import android.support.annotation.NonNull;

/**
 * Specifies the contract between the view and the presenter.
 */
public interface BasePresenter<T extends BaseView> {

    /**
     * Sets the current view to avoid memory leaks.
     *
     * @param view the current {@link BaseView} backed by the presenter.
     */
    void setView(@NonNull T view);

    /**
     * Method that is called when the presenter is initialized.
     */
    void onCreate();

    /**
     * Method called in activity or fragment onStart method.
     */
    void onStart();

    /**
     * Method called in activity or fragment onStop method.
     */
    void onStop();

    /**
     * Method called in activity or fragment onDestroy method.
     */
    void onDestroy();
}
