/*
 * Shows the list of items for one category and sends every user action to an ItemsPresenter, which
 * calls back through the ItemsView methods to fill the list, enable the microphone entry, show
 * dialogs and drive the progress indicators. The presenter is built and bound in onCreate. Its
 * onStart, onStop and onDestroy run from the matching lifecycle callbacks, so it is driven only
 * while the fragment exists. The category comes from the fragment arguments and is cached in the
 * presenter before the view is built. Search text and voice searches both go to the presenter, and
 * a long press reads an item's name aloud through a Speaker.
 */
package com.david.worldtourist.items.presentation.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.david.worldtourist.R;
import com.david.worldtourist.common.WorldTouristApplication;
import com.david.worldtourist.common.presentation.navigation.Navigator;
import com.david.worldtourist.items.di.components.DaggerItemsComponent;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.model.ItemCategory;
import com.david.worldtourist.items.domain.model.LoadingState;
import com.david.worldtourist.items.presentation.boundary.ItemsPresenter;
import com.david.worldtourist.items.presentation.boundary.ItemsView;
import com.david.worldtourist.permissions.di.modules.PermissionControllerModule;
import com.david.worldtourist.voice.device.components.Speaker;

import butterknife.BindView;

public class ItemsFragment extends ItemsListFragment
        implements SearchView.OnQueryTextListener {

    /**
     * Bound by ButterKnife in the parent's onCreateView, so it can be used only while a view
     * exists; the view-dependent methods below check getView for that reason.
     */
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Built once in onCreate and kept for the fragment's whole life, so it outlives any recreation
     * of the view.
     */
    private ItemsPresenter<ItemsView> presenter;
    private Speaker speaker;
    /**
     * Null until the options menu has been created, which is why enableMic checks it before use.
     */
    private MenuItem micItem;

    public ItemsFragment() {
        // Hands the layout to the parent, which inflates it in onCreateView.
        super(R.layout.fragment_items);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onCreateOptionsMenu is never called, and the search and voice entries
        // would not appear.
        setHasOptionsMenu(true);
        presenter = DaggerItemsComponent.builder()
                .applicationComponent(((WorldTouristApplication) getActivity().getApplication())
                        .getApplicationComponent())
                .permissionControllerModule(new PermissionControllerModule(getActivity()))
                .build()
                .getItemsPresenter();
        // The view is bound before any other presenter call, so callbacks made from onCreate or
        // the category cache already have a target.
        presenter.setView(this);
        presenter.onCreate();
        // The argument must hold the exact name of an ItemCategory constant; valueOf throws
        // IllegalArgumentException for an unknown name and NullPointerException when the argument
        // is missing.
        presenter.cacheItemCategory(
                ItemCategory.valueOf(getArguments().getString(Navigator.ARG_CATEGORY)));
        speaker = new Speaker(getContext(), null);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        // The presenter stops before the fragment's own stop handling, the reverse of the order
        // used in onStart.
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        // Releases the Speaker created in onCreate, since nothing else holds it.
        speaker.shutdown();
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.items_menu, menu);
        micItem = menu.findItem(R.id.action_voice);
        // Tapping the microphone asks the presenter for a voice search; returning true marks the
        // click as handled.
        micItem.setOnMenuItemClickListener(item -> {
            presenter.startVoiceSearch();
            return true;
        });
        ((SearchView) menu.findItem(R.id.action_search).getActionView())
                .setOnQueryTextListener(this);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView default, because the search already runs
        // on every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every change, including clearing the box to an empty string, starts a new search with
        // the current text.
        presenter.startItemsSearch(newText);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only the first entry of the result is read; a denial, or an empty result from a
        // cancelled request, does nothing at all.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // A granted audio permission resumes the voice search; any other granted permission is
            // treated as the one loading needs and starts a first load.
            if (Manifest.permission.RECORD_AUDIO.equals(permissions[0])) {
                presenter.startVoiceSearch();
            } else {
                presenter.loadItems(LoadingState.FIRST_LOAD);
            }
        }
    }

    @Override
    public void initializeViewComponents() {
        // Runs from the parent's onViewCreated, so each newly created view asks the presenter to
        // restore its items into it.
        presenter.restoreItems();
    }

    @Override
    public void initializeViewListeners() {
        // Pull to refresh requests a reload; hideLoadingBar later clears the refreshing spinner.
        refreshLayout.setOnRefreshListener(() -> presenter.loadItems(LoadingState.RELOAD));
    }

    @Override
    public void onItemClick(Item item) {
        presenter.selectItem(item);
    }

    @Override
    public void onItemLongClick(Item item) {
        // A long press reads the name aloud and does not open the item; a plain click opens it
        // through the presenter.
        speaker.speak(item.getName(), item.getName());
    }

    @Override
    public void enableMic(boolean enable) {
        if (micItem != null) {
            micItem.setEnabled(enable);
        }
    }

    @Override
    public void showDialogMessage(int message) {
        // Any value other than NETWORK_ACTIVATION is treated as a location request, and this one
        // flag picks both the message and the settings screen the positive button opens.
        final boolean network = message == NETWORK_ACTIVATION;
        new AlertDialog.Builder(getContext())
                .setMessage(network
                        ? R.string.items_dialog_network : R.string.items_dialog_location)
                .setPositiveButton(R.string.items_dialog_settings, (dialog, which) -> startActivity(
                        new Intent(network ? Settings.ACTION_WIRELESS_SETTINGS
                                : Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .show();
    }

    @Override
    public void showLoadingBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingBar() {
        // Skipped when there is no view, because the bound progress bar and refresh layout exist
        // only while it does.
        if (getView() != null) {
            progressBar.setVisibility(View.GONE);
            refreshLayout.setRefreshing(false);
        }
    }
}
