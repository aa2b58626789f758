/*
 * Base fragment of the review screens: it forwards the fragment lifecycle to the presenter
 * registered through start, and implements the toast, dialog and back-navigation parts of
 * FragmentView for subclasses. It reaches the application's Dagger component and the navigator
 * through the hosting activity.
 */
package com.david.worldtourist.message.presentation.view;

import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.david.worldtourist.R;
import com.david.worldtourist.common.WorldTouristApplication;
import com.david.worldtourist.common.di.components.ApplicationComponent;
import com.david.worldtourist.common.presentation.activity.HomeActivity;
import com.david.worldtourist.common.presentation.boundary.BasePresenter;
import com.david.worldtourist.common.presentation.boundary.FragmentView;
import com.david.worldtourist.common.presentation.navigation.Navigator;

/**
 * A reviews screen: its presenter follows its life and shows its messages.
 */
public abstract class ReviewsFragment extends Fragment implements FragmentView {

    private BasePresenter<?> presenter;

    protected ApplicationComponent applicationComponent() {
        return ((WorldTouristApplication) getActivity().getApplication()).getApplicationComponent();
    }

    /**
     * Must be called from the subclass's onCreate: onStart, onStop and onDestroy call the stored
     * presenter without a null check.
     */
    protected void start(BasePresenter<?> presenter) {
        this.presenter = presenter;
        presenter.onCreate();
    }

    protected Navigator navigator() {
        // The host must be a HomeActivity; closeView relies on this cast.
        return ((HomeActivity) getActivity()).getNavigator();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        // The presenter is stopped before the fragment itself, so answers stop reaching views that
        // are being stopped.
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showToastMessage(int textId, int duration) {
        Toast.makeText(getContext(), textId, duration).show();
    }

    @Override
    public void showDialogMessage(int message) {
        // Only UNREGISTER_USER gets its own text; every other value, such as NETWORK_ACTIVATION,
        // shows the network text.
        new AlertDialog.Builder(getContext())
                .setMessage(message == UNREGISTER_USER
                        ? R.string.review_unregistered : R.string.review_network)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void closeView() {
        navigator().goBack();
    }

    @Override
    public void showLoadingBar() {
    }

    @Override
    public void hideLoadingBar() {
    }
}
