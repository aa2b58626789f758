/*
 * Swaps the screen in the host activity's content frame for a new fragment of the requested type.
 * Root screens clear the back stack and get a category argument, so no earlier screen remains
 * behind them. These are the two item lists, the two user lists and preferences. Every other
 * screen is pushed on the back stack, so goBack returns to the screen below it.
 */
package com.david.worldtourist.common.presentation.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.david.worldtourist.R;
import com.david.worldtourist.aritems.presentation.view.ArItemsFragment;
import com.david.worldtourist.common.presentation.activity.HomeActivity;
import com.david.worldtourist.common.presentation.view.WebFragment;
import com.david.worldtourist.items.presentation.view.ItemsFragment;
import com.david.worldtourist.itemsdetail.presentation.view.ItemDetailFragment;
import com.david.worldtourist.itemsmap.presentation.view.ItemsMapFragment;
import com.david.worldtourist.itemsmap.presentation.view.StreetViewFragment;
import com.david.worldtourist.message.presentation.view.MessageFragment;
import com.david.worldtourist.preferences.presentation.view.SettingsFragment;
import com.david.worldtourist.report.presentation.view.ReportFragment;
import com.david.worldtourist.useritems.presentation.view.UserItemsFragment;

import java.util.EnumSet;
import java.util.Set;

public class Navigator {

    public static final String ARG_CATEGORY = "category";
    public static final String ARG_URL = "url";

    /**
     * Screens that start a fresh history instead of stacking on the current one.
     */
    private static final Set<FragmentType> ROOTS = EnumSet.of(FragmentType.EVENTS,
            FragmentType.SITES, FragmentType.USER_EVENTS, FragmentType.USER_SITES,
            FragmentType.PREFERENCES);

    private final HomeActivity activity;

    public Navigator(HomeActivity activity) {
        this.activity = activity;
    }

    public void navigateTo(FragmentType type) {
        navigateTo(type, new Bundle());
    }

    public void navigateTo(FragmentType type, Bundle arguments) {
        // A new fragment is built on every call. The previous one is replaced, not reused.
        Fragment fragment = newFragment(type);
        fragment.setArguments(arguments);
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction()
                .replace(R.id.content_frame, fragment);
        if (ROOTS.contains(type)) {
            // The bundle was already handed to the fragment above, so this still reaches it.
            // USER_EVENTS gives EVENTS, and SITES stays SITES. Any category passed in by the
            // caller is overwritten.
            arguments.putString(ARG_CATEGORY, type.name().replace("USER_", ""));
            // Pops every stacked screen, so back from a root screen has no earlier screen to
            // return to.
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * Returns to the screen below. Root screens leave nothing below, since they clear the stack.
     */
    public void goBack() {
        activity.getSupportFragmentManager().popBackStack();
    }

    private static Fragment newFragment(FragmentType type) {
        // Any type without its own case gets a ReportFragment.
        switch (type) {
            case EVENTS:
            case SITES:
                return new ItemsFragment();
            case USER_EVENTS:
            case USER_SITES:
                return new UserItemsFragment();
            case PREFERENCES:
                return new SettingsFragment();
            case ITEM_DETAIL:
                return new ItemDetailFragment();
            case ITEMS_MAP:
                return new ItemsMapFragment();
            case ARITEMS:
                return new ArItemsFragment();
            case WRITE_MESSAGE:
                return new MessageFragment();
            case STREET_VIEW:
                return new StreetViewFragment();
            case WEB:
                return new WebFragment();
            default:
                return new ReportFragment();
        }
    }
}
