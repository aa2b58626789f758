/*
 * Attaches three views from the fragment's layout to fields of ArItemsFragment on construction,
 * and clears them again in unbind.
 */
package com.david.worldtourist.aritems.presentation.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.TextureView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.david.arlocation.view.views.MarkersView;
import com.david.arlocation.view.views.RadarView;
import com.david.worldtourist.R;

public class ArItemsFragment_ViewBinding<T extends ArItemsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ArItemsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.cameraPreview = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraPreview'", TextureView.class);
    target.clusterView = Utils.findRequiredViewAsType(source, R.id.aritems_overlay, "field 'clusterView'", MarkersView.class);
    target.radarView = Utils.findRequiredViewAsType(source, R.id.radar_view, "field 'radarView'", RadarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks an earlier unbind, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cameraPreview = null;
    target.clusterView = null;
    target.radarView = null;

    this.target = null;
  }
}
