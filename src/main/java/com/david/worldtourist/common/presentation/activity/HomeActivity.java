/*
 * Hosts the app's screens behind a navigation drawer. Drawer items are looked up in a fixed table
 * of screen types and handed to the navigator, while the presenter fills the drawer header with
 * the user's data. onCreate must inject dependencies before it touches the presenter. The
 * presenter's onCreate then calls back into this activity to find the views and attach listeners,
 * which has to happen before any item is selected. Items without a screen ask the presenter to
 * remove the user, and that ends in a switch to the login screen.
 */
package com.david.worldtourist.common.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.david.worldtourist.R;
import com.david.worldtourist.authentication.presentation.view.LoginActivity;
import com.david.worldtourist.common.WorldTouristApplication;
import com.david.worldtourist.common.di.components.DaggerActivityComponent;
import com.david.worldtourist.common.di.modules.HomeActivityModule;
import com.david.worldtourist.common.presentation.boundary.ActivityPresenter;
import com.david.worldtourist.common.presentation.boundary.ActivityView;
import com.david.worldtourist.common.presentation.navigation.FragmentType;
import com.david.worldtourist.common.presentation.navigation.Navigator;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class HomeActivity extends AppCompatActivity
        implements ActivityView, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Keyed by menu item id. Any id missing here is treated as the session action in
     * onNavigationItemSelected.
     */
    private static final SparseArray<FragmentType> SCREENS = new SparseArray<>();

    static {
        SCREENS.put(R.id.nav_events, FragmentType.EVENTS);
        SCREENS.put(R.id.nav_sites, FragmentType.SITES);
        SCREENS.put(R.id.nav_user_events, FragmentType.USER_EVENTS);
        SCREENS.put(R.id.nav_user_sites, FragmentType.USER_SITES);
        SCREENS.put(R.id.nav_map, FragmentType.ITEMS_MAP);
        SCREENS.put(R.id.nav_ar, FragmentType.ARITEMS);
        SCREENS.put(R.id.nav_settings, FragmentType.PREFERENCES);
    }

    @Inject
    ActivityPresenter<ActivityView> presenter;
    @Inject
    Navigator navigator;

    private DrawerLayout drawerLayout;
    private NavigationView navigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Builds the injection graph from the application's component and a module holding this
        // activity. presenter and navigator stay null until this runs, so it must come before the
        // presenter calls.
        DaggerActivityComponent.builder()
                .applicationComponent(((WorldTouristApplication) getApplication())
                        .getApplicationComponent())
                .homeActivityModule(new HomeActivityModule(this))
                .build()
                .inject(this);
        presenter.setView(this);
        presenter.onCreate();
        presenter.updateUserSession();
        // The events screen opens only on a fresh start. After recreation the fragment manager
        // restores the previous screen, and opening events here would replace it.
        if (savedInstanceState == null) {
            onNavigationItemSelected(navigationView.getMenu().findItem(R.id.nav_events));
        }
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    public Navigator getNavigator() {
        return navigator;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission answers to whichever fragment currently fills the content frame, so
        // the shown screen receives the results.
        getSupportFragmentManager().findFragmentById(R.id.content_frame)
                .onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void initializeViewComponents() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        navigationView = findViewById(R.id.nav_view);
    }

    @Override
    public void initializeViewListeners() {
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        drawerLayout.closeDrawers();
        FragmentType type = SCREENS.get(item.getItemId());
        if (type == null) {
            // No screen is mapped to this id, so it is handled as the session item and the refresh
            // token is passed as null. Returning false leaves the item unchecked and the title
            // unchanged.
            presenter.removeUser(null);
            return false;
        }
        item.setChecked(true);
        setTitle(item.getTitle());
        navigator.navigateTo(type);
        return true;
    }

    @Override
    public void showSessionState(int state) {
        // state is a string resource id, so setText shows that string. The session item's title
        // then switches between remove account and sign in.
        header(R.id.header_session).setText(state);
        navigationView.getMenu().findItem(R.id.nav_session).setTitle(
                state == R.string.session_signed_in ? R.string.nav_remove_account
                        : R.string.nav_sign_in);
    }

    @Override
    public void showUserPhoto(String uri) {
        ImageView photo = navigationView.getHeaderView(0).findViewById(R.id.header_user_photo);
        Picasso.with(this).load(uri).placeholder(R.drawable.user_placeholder).into(photo);
    }

    @Override
    public void showUserMail(String email) {
        header(R.id.header_user_mail).setText(email);
    }

    @Override
    public void showUserName(String name) {
        header(R.id.header_user_name).setText(name);
    }

    @Override
    public void onUserLogout() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * Looks up a text view inside the drawer's first header view.
     */
    private TextView header(int id) {
        return navigationView.getHeaderView(0).findViewById(id);
    }
}
