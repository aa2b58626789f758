package com.david.worldtourist.common.presentation.boundary;

/**
 * Specifies the contract between the presenter and the view.
 */
public interface FragmentView extends BaseView {

    /**
     * Interface fields are implicitly public static final. The codes 1 to 3 must stay distinct,
     * because callers compare against them.
     */
    int UNREGISTER_USER = 1;
    int NETWORK_ACTIVATION = 2;
    int LOCATION_ACTIVATION = 3;

    /**
     * Shows a message in a toast.
     *
     * @param textId the text to show.
     * @param duration the duration of the toast
     */
    void showToastMessage(int textId, int duration);

    /**
     * Shows a message in a dialog.
     * @param message the text to show
     */
    void showDialogMessage(int message);

    /**
     * Closes current view.
     */
    void closeView();

    /**
     * Shows progress bar.
     */
    void showLoadingBar();

    /**
     * Hides progress bar.
     */
    void hideLoadingBar();
 }
