/*
 * Shows nearby items over the camera preview. It builds its presenter on create and forwards start
 * events and permission results to it. It also owns the AR manager, which the presenter creates
 * and releases through the view methods. The manager draws markers and a radar over the preview
 * and calls back here to title each marker and to report taps, which go on to the presenter.
 * arManager is null before initialization and after release, and showArItems and
 * releaseArItemsManager both check for that.
 */
package com.david.worldtourist.aritems.presentation.view;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.TextureView;

import com.david.arlocation.aritems.boundary.ArManager;
import com.david.arlocation.aritems.controller.ArManagerImp;
import com.david.arlocation.cluster.model.Cluster;
import com.david.arlocation.view.components.OnArItemClickListener;
import com.david.arlocation.view.model.MarkerOptions;
import com.david.arlocation.view.model.MarkerRenderer;
import com.david.arlocation.view.views.MarkersView;
import com.david.arlocation.view.views.RadarView;
import com.david.worldtourist.R;
import com.david.worldtourist.aritems.di.components.DaggerArItemsComponent;
import com.david.worldtourist.aritems.presentation.boundary.ArItemsPresenter;
import com.david.worldtourist.aritems.presentation.boundary.ArItemsView;
import com.david.worldtourist.aritems.presentation.components.AItem;
import com.david.worldtourist.common.WorldTouristApplication;
import com.david.worldtourist.common.presentation.activity.HomeActivity;
import com.david.worldtourist.common.presentation.navigation.FragmentType;
import com.david.worldtourist.itemsmap.presentation.view.NearbyItemsFragment;
import com.david.worldtourist.permissions.di.modules.PermissionControllerModule;

import java.util.List;

import butterknife.BindView;

/**
 * The items around the user over the camera preview, with the AR library's markers and radar.
 */
public class ArItemsFragment extends NearbyItemsFragment<ArItemsPresenter<ArItemsView>>
        implements ArItemsView, OnArItemClickListener<AItem>, MarkerRenderer<AItem> {

    @BindView(R.id.camera_view)
    TextureView cameraPreview;
    @BindView(R.id.aritems_overlay)
    MarkersView<AItem> clusterView;
    @BindView(R.id.radar_view)
    RadarView radarView;

    /**
     * Null until initializeArItemsManager runs and null again after release. It drives the camera
     * preview and both overlay views.
     */
    private ArManager<AItem> arManager;

    public ArItemsFragment() {
        super(R.layout.fragment_aritems);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter comes from a component built on the application component plus a
        // permission module bound to the host activity. It needs getActivity, so this must happen
        // once the fragment is attached.
        presenter = DaggerArItemsComponent.builder()
                .applicationComponent(((WorldTouristApplication) getActivity().getApplication())
                        .getApplicationComponent())
                .permissionControllerModule(new PermissionControllerModule(getActivity()))
                .build()
                .getArItemsPresenter();
        // The view is set before the presenter's onCreate and onStart, so it is non-null when
        // onStart's callbacks call view methods.
        presenter.setView(this);
        presenter.onCreate();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The request code is not checked. A granted first result restarts the presenter, which
        // checks the permission again and loads. A denial or an empty result does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            presenter.onStart();
        }
    }

    @Override
    public void initializeArItemsManager() {
        // This fragment serves as both the marker renderer and the click listener, and both are
        // registered before init.
        arManager = new ArManagerImp<>(getContext(), cameraPreview, clusterView, radarView);
        arManager.setMarkerRenderer(this);
        arManager.setOnArItemClickListener(this);
        arManager.init();
    }

    @Override
    public void showArItems(List<AItem> items) {
        // Items that arrive before the manager exists, or after it is released, are dropped.
        if (arManager != null) {
            arManager.addArItems(items);
        }
    }

    @Override
    public void releaseArItemsManager() {
        if (arManager != null) {
            arManager.release();
            // Cleared so that later showArItems calls and a second release do nothing.
            arManager = null;
        }
    }

    /**
     * Assumes the host activity is a HomeActivity; otherwise the cast throws.
     */
    @Override
    public void showItemDetail() {
        ((HomeActivity) getActivity()).getNavigator().navigateTo(FragmentType.ITEM_DETAIL);
    }

    @Override
    public void onClusterItemClick(AItem item) {
        presenter.selectArItem(item);
    }

    /**
     * Clusters keep the library's default marker options; nothing is changed.
     */
    @Override
    public void onBeforeClusterMarkerRenderer(Cluster<AItem> cluster, MarkerOptions markerOptions) {
    }

    @Override
    public void onBeforeArItemMarkerRenderer(AItem arItem, MarkerOptions markerOptions) {
        // Each single marker is titled with its item's name.
        markerOptions.setTitle(arItem.getItem().getName());
    }
}
