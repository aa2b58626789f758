/*
 * Connects four views of an ItemsFragment to its fields through Butter Knife. The constructor
 * looks each view up by id in the source view and stores it on the target fragment. unbind() sets
 * those fields back to null.
 */
package com.david.worldtourist.items.presentation.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.david.worldtourist.R;

public class ItemsFragment_ViewBinding<T extends ItemsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ItemsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted field name appears in that error.
    target.itemsRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'itemsRecycler'", RecyclerView.class);
    target.noItemsMessage = Utils.findRequiredViewAsType(source, R.id.no_items, "field 'noItemsMessage'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind() call nulls target at the end, so any second call fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemsRecycler = null;
    target.noItemsMessage = null;
    target.refreshLayout = null;
    target.progressBar = null;

    this.target = null;
  }
}
