/*
 * Base list screen that inflates a layout chosen by the subclass, binds its views with ButterKnife
 * and attaches one ItemsAdapter to a vertical RecyclerView. Once the view exists, it calls the
 * subclass hooks initializeViewComponents and then initializeViewListeners. It implements the
 * shared ItemsView output: items go to the adapter, the list and an empty-state message swap
 * visibility, and navigation and toasts go through the HomeActivity.
 */
package com.david.worldtourist.items.presentation.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.david.worldtourist.R;
import com.david.worldtourist.common.presentation.activity.HomeActivity;
import com.david.worldtourist.common.presentation.navigation.FragmentType;
import com.david.worldtourist.items.domain.model.GeoCoordinate;
import com.david.worldtourist.items.domain.model.Item;
import com.david.worldtourist.items.presentation.boundary.ItemsView;
import com.david.worldtourist.items.presentation.component.ItemsAdapter;
import com.david.worldtourist.items.presentation.component.click.ItemClick;
import com.david.worldtourist.items.presentation.component.click.ItemLongClick;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class ItemsListFragment extends Fragment
        implements ItemsView, ItemClick, ItemLongClick {

    @BindView(R.id.recycler_view)
    public RecyclerView itemsRecycler;
    @BindView(R.id.no_items)
    public TextView noItemsMessage;

    /**
     * One adapter for the fragment's whole life, reattached to each new view; this fragment
     * handles both its clicks and its long clicks.
     */
    protected final ItemsAdapter adapter = new ItemsAdapter(this, this);
    private final int layout;
    private Unbinder unbinder;

    protected ItemsListFragment(int layout) {
        this.layout = layout;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(layout, container, false);
        // Binding must happen before the recycler is used below; the Unbinder is kept so
        // onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        itemsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        itemsRecycler.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Components are set up before listeners, so listeners attach to views that are already
        // initialised.
        initializeViewComponents();
        initializeViewListeners();
    }

    @Override
    public void onDestroyView() {
        // Detaching the long-lived adapter first drops its link to the old recycler, so the
        // destroyed view is not held through the adapter.
        itemsRecycler.setAdapter(null);
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void showItems(List<Item> items, GeoCoordinate coordinate) {
        // The coordinate goes to the adapter together with the items.
        adapter.setItems(items, coordinate);
    }

    @Override
    public void showInfoMessage(int resourceId, int resourceText) {
        // Calls that arrive with no view are ignored, since the bound views are gone.
        if (getView() != null) {
            noItemsMessage.setText(resourceText);
            // The icon is drawn above the text as the top compound drawable; 0 for the other sides
            // means no drawable there.
            noItemsMessage.setCompoundDrawablesWithIntrinsicBounds(0, resourceId, 0, 0);
            noItemsMessage.setVisibility(View.VISIBLE);
            itemsRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideInfoMessage() {
        if (getView() != null) {
            noItemsMessage.setVisibility(View.GONE);
            itemsRecycler.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showItemDetail() {
        // Navigates only while resumed, so a selection that completes while the screen is in the
        // background does not change screens.
        if (isResumed()) {
            ((HomeActivity) getActivity()).getNavigator().navigateTo(FragmentType.ITEM_DETAIL);
        }
    }

    @Override
    public void showToastMessage(int textId, int duration) {
        Toast.makeText(getContext(), textId, duration).show();
    }

    @Override
    public void closeView() {
        ((HomeActivity) getActivity()).getNavigator().goBack();
    }
}
