/*
 * Login screen. It builds its presenter through DaggerLoginComponent, joining the app-wide
 * component with an AuthenticationControllerModule made from this activity, and then registers
 * itself as the view. The provider buttons call presenter.login with their ProviderFilter. The
 * unsigned option goes straight to HomeActivity, and every activity result is passed on to the
 * presenter.
 */
package com.david.worldtourist.authentication.presentation.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.david.worldtourist.R;
import com.david.worldtourist.authentication.di.components.DaggerLoginComponent;
import com.david.worldtourist.authentication.di.modules.AuthenticationControllerModule;
import com.david.worldtourist.authentication.domain.model.ProviderFilter;
import com.david.worldtourist.authentication.presentation.boundary.LoginPresenter;
import com.david.worldtourist.authentication.presentation.boundary.LoginView;
import com.david.worldtourist.common.WorldTouristApplication;
import com.david.worldtourist.common.presentation.activity.HomeActivity;

import butterknife.ButterKnife;

public class LoginActivity extends AppCompatActivity implements LoginView {

    LinearLayout buttonsLayout;
    RelativeLayout progressBarLayout;
    TextView titleText;
    TextView welcomeText;
    TextView unsignedButton;
    Button googleButton;
    Button facebookButton;
    Button twitterButton;

    private LoginPresenter<LoginView> presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // ButterKnife looks views up in the inflated layout, so it must run after setContentView.
        ButterKnife.bind(this);
        // The cast assumes the app runs as WorldTouristApplication. Its component is already
        // built, because Application.onCreate runs before any activity is created.
        presenter = DaggerLoginComponent.builder()
                .applicationComponent(((WorldTouristApplication) getApplication())
                        .getApplicationComponent())
                .authenticationControllerModule(new AuthenticationControllerModule(this))
                .build()
                .getLoginPresenter();
        // setView must come before onCreate, because the presenter's onCreate calls straight into
        // the view.
        presenter.setView(this);
        presenter.onCreate();
    }

    @Override
    protected void onDestroy() {
        // The presenter drops its view reference here, so use-case callbacks that arrive later no
        // longer touch this finished activity.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its request code; the presenter wraps it into an
        // AuthResult request.
        presenter.onResult(requestCode, resultCode, data);
    }

    @Override
    public void initializeViewComponents() {
    }

    @Override
    public void initializeViewListeners() {
        googleButton.setOnClickListener(view -> presenter.login(ProviderFilter.GOOGLE));
        facebookButton.setOnClickListener(view -> presenter.login(ProviderFilter.FACEBOOK));
        twitterButton.setOnClickListener(view -> presenter.login(ProviderFilter.TWITTER));
        // Skipping sign-in opens HomeActivity directly and never goes through the presenter.
        unsignedButton.setOnClickListener(view -> loadActivity());
    }

    @Override
    public void loadActivity() {
        // finish removes the login screen from the back stack, so pressing Back in HomeActivity
        // does not come back here.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoadingBar() {
        // The buttons and the progress bar swap visibility, so only one of them shows at a time.
        buttonsLayout.setVisibility(View.GONE);
        progressBarLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingBar() {
        progressBarLayout.setVisibility(View.GONE);
        buttonsLayout.setVisibility(View.VISIBLE);
    }
}
