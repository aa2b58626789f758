/*
 * Binds a fragment's recycler list and empty-list message to their views through Butter Knife, and
 * clears both fields again when unbind is called.
 */
package com.david.worldtourist.useritems.presentation.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.david.worldtourist.R;

public class UserItemsFragment_ViewBinding<T extends UserItemsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public UserItemsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the view or it has another type.
    target.itemsRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'itemsRecycler'", RecyclerView.class);
    target.noItemsMessage = Utils.findRequiredViewAsType(source, R.id.no_items, "field 'noItemsMessage'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemsRecycler = null;
    target.noItemsMessage = null;

    this.target = null;
  }
}
