/*
 * Supplies the shared lifecycle of the item screens. It inflates the layout given to the
 * constructor, binds the ButterKnife views and finds the progress bar, then calls the two
 * initialize hooks, so subclasses see bound views in them. It forwards onStop and onDestroy to the
 * presenter, which a subclass must create before those run, and implements the toast, dialog,
 * navigation and loading-bar parts of FragmentView.
 */
package com.david.worldtourist.itemsmap.presentation.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.david.worldtourist.R;
import com.david.worldtourist.common.presentation.activity.HomeActivity;
import com.david.worldtourist.common.presentation.boundary.BasePresenter;
import com.david.worldtourist.common.presentation.boundary.FragmentView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens of the items around the user: their layout, presenter and messages.
 */
public abstract class NearbyItemsFragment<P extends BasePresenter<?>> extends Fragment
        implements FragmentView {

    protected P presenter;
    private final int layout;
    private Unbinder unbinder;
    private View progressBar;

    protected NearbyItemsFragment(int layout) {
        this.layout = layout;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The layout must contain progress_bar, since the loading-bar methods use it without a
        // null check.
        progressBar = view.findViewById(R.id.progress_bar);
        initializeViewComponents();
        initializeViewListeners();
        return view;
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Releases the bound views; they must not be used between onDestroyView and the next
        // onCreateView.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void initializeViewListeners() {
    }

    @Override
    public void initializeViewComponents() {
    }

    @Override
    public void showToastMessage(int textId, int duration) {
        Toast.makeText(getContext(), textId, duration).show();
    }

    @Override
    public void showDialogMessage(int message) {
        // The dialog has a single OK button that only closes it.
        new AlertDialog.Builder(getContext()).setMessage(R.string.map_dialog_network)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void closeView() {
        ((HomeActivity) getActivity()).getNavigator().goBack();
    }

    @Override
    public void showLoadingBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingBar() {
        progressBar.setVisibility(View.GONE);
    }
}
