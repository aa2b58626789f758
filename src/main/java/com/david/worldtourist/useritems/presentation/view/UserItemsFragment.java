/*
 * Shows the items of one category in a list with two tabs, favourites at position 0 and to-visit
 * at position 1, and lets the user long-press items to mark them for deletion. Tab changes, clicks
 * and long clicks are all forwarded to a presenter built from the application's Dagger component.
 * The presenter answers by calling the view methods that show or hide the delete action. The
 * category comes from the fragment arguments and is cached in the presenter once, at creation.
 */
package com.david.worldtourist.useritems.presentation.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.david.worldtourist.R;
import com.david.worldtourist.common.WorldTouristApplication;
import com.david.worldtourist.common.presentation.navigation.Navigator;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.domain.model.ItemCategory;
import com.david.worldtourist.items.domain.model.ItemUserFilter;
import com.david.worldtourist.items.presentation.view.ItemsListFragment;
import com.david.worldtourist.useritems.di.components.DaggerUserItemsComponent;
import com.david.worldtourist.useritems.presentation.boundary.UserItemsPresenter;
import com.david.worldtourist.useritems.presentation.boundary.UserItemsView;

public class UserItemsFragment extends ItemsListFragment
        implements UserItemsView, TabLayout.OnTabSelectedListener {

    private UserItemsPresenter<UserItemsView> presenter;
    private TabLayout tabs;
    private MenuItem deleteItem;
    /**
     * Kept on the fragment instance rather than on the view, so initializeViewComponents reselects
     * the last chosen tab when the view is rebuilt; starts on favourites.
     */
    private ItemUserFilter itemFilter = ItemUserFilter.FAVOURITE;

    public UserItemsFragment() {
        super(R.layout.fragment_user_items);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        presenter = DaggerUserItemsComponent.builder()
                .applicationComponent(((WorldTouristApplication) getActivity().getApplication())
                        .getApplicationComponent())
                .build()
                .getUserItemsPresenter();
        presenter.setView(this);
        presenter.onCreate();
        // ARG_CATEGORY must hold the exact name of an ItemCategory constant: Enum.valueOf throws
        // IllegalArgumentException for any other name and NullPointerException if the argument is
        // missing.
        presenter.cacheItemCategory(
                ItemCategory.valueOf(getArguments().getString(Navigator.ARG_CATEGORY)));
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.user_items_menu, menu);
        // Kept so the presenter can later switch the delete action's visibility; it stays null
        // until this menu has been inflated.
        deleteItem = menu.findItem(R.id.action_delete);
        deleteItem.setOnMenuItemClickListener(item -> {
            presenter.deleteItems();
            return true;
        });
    }

    @Override
    public void initializeViewComponents() {
        tabs = getView().findViewById(R.id.user_items_tabs);
        // Selecting the tab here reaches onTabSelected only if the listener is already registered,
        // so the filter is handed to the presenter directly.
        tabs.getTabAt(itemFilter == ItemUserFilter.TO_VISIT ? 1 : 0).select();
        presenter.selectItemFilter(itemFilter);
    }

    @Override
    public void initializeViewListeners() {
        tabs.addOnTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Any position other than 1 maps to favourites.
        itemFilter = tab.getPosition() == 1 ? ItemUserFilter.TO_VISIT : ItemUserFilter.FAVOURITE;
        presenter.selectItemFilter(itemFilter);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onItemClick(Item item) {
        presenter.selectItem(item);
    }

    @Override
    public void onItemLongClick(Item item) {
        // The adapter's highlight and the presenter's selection are switched with the same id on
        // every long press, so both stay in step.
        adapter.toggleSelected(item.getId());
        presenter.updateSelectedItems(item.getId());
    }

    @Override
    public void showDeleteMenu() {
        // Needs the menu to be inflated already, while hideDeleteMenu also copes with a call
        // before that.
        deleteItem.setVisible(true);
    }

    @Override
    public void hideDeleteMenu() {
        if (deleteItem != null) {
            deleteItem.setVisible(false);
        }
    }

    @Override
    public void enableMic(boolean enable) {
    }

    @Override
    public void showDialogMessage(int message) {
    }

    @Override
    public void showLoadingBar() {
    }

    @Override
    public void hideLoadingBar() {
    }
}
