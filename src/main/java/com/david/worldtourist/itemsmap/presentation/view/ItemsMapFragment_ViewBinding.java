/*
 * Connects the fields of an ItemsMapFragment to views in its layout and later releases them. The
 * constructor looks up each required view by id in the source view and casts it to the field's
 * type, failing with an exception if a view is absent or of the wrong type. unbind sets the same
 * fields back to null. Binding must come before any use of the fields, and unbind may be called
 * only once.
 */
package com.david.worldtourist.itemsmap.presentation.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.david.worldtourist.R;

public class ItemsMapFragment_ViewBinding<T extends ItemsMapFragment> implements Unbinder {
  /**
   * Holds the fragment while bound. It becomes null after unbind, which is what marks the bindings
   * as cleared.
   */
  protected T target;

  @UiThread
  public ItemsMapFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.fabDirections = Utils.findRequiredViewAsType(source, R.id.fab_directions, "field 'fabDirections'", FloatingActionButton.class);
    target.fabDriving = Utils.findRequiredViewAsType(source, R.id.fab_driving, "field 'fabDriving'", FloatingActionButton.class);
    target.fabWalking = Utils.findRequiredViewAsType(source, R.id.fab_walking, "field 'fabWalking'", FloatingActionButton.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_layout, "field 'bottomLayout'", LinearLayout.class);
    target.routeName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'routeName'", TextView.class);
    target.iconMode = Utils.findRequiredViewAsType(source, R.id.icon_mode, "field 'iconMode'", ImageView.class);
    target.routeDistance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'routeDistance'", TextView.class);
    target.routeDuration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'routeDuration'", TextView.class);
    target.removeRoute = Utils.findRequiredViewAsType(source, R.id.button_remove, "field 'removeRoute'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fabDirections = null;
    target.fabDriving = null;
    target.fabWalking = null;
    target.bottomLayout = null;
    target.routeName = null;
    target.iconMode = null;
    target.routeDistance = null;
    target.routeDuration = null;
    target.removeRoute = null;

    // Clearing the reference last lets the guard above detect repeated calls.
    this.target = null;
  }
}
