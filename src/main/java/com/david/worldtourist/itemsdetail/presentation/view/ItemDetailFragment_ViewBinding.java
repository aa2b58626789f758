/*
 * Binds the views of an ItemDetailFragment's layout to its fields and releases them again. The
 * constructor looks up each view by id in the given source view, checks its type, and assigns it
 * to the target. unbind() then nulls every one of those fields and drops the target. unbind()
 * works once per binding; a second call throws.
 */
package com.david.worldtourist.itemsdetail.presentation.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.david.worldtourist.R;

public class ItemDetailFragment_ViewBinding<T extends ItemDetailFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled; set to null by unbind(), which marks the binding as
   * cleared.
   */
  protected T target;

  @UiThread
  public ItemDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'itemIcon'", ImageView.class
    );
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemRating = Utils.findRequiredViewAsType(source, R.id.item_rating, "field 'itemRating'", RatingBar.class
    );
    target.itemRatingValue = Utils.findRequiredViewAsType(source, R.id.item_rating_value, "field 'itemRatingValue'", TextView.class
    );
    target.itemAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'itemAddress'", TextView.class
    );
    target.itemTimetable = Utils.findRequiredViewAsType(source, R.id.item_timetable, "field 'itemTimetable'", TextView.class
    );
    target.itemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'itemDate'", TextView.class
    );
    // The field itemTime is bound to the view with id item_horary, so the field name and the id
    // differ.
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_horary, "field 'itemTime'", TextView.class
    );
    target.itemTicket = Utils.findRequiredViewAsType(source, R.id.item_ticket, "field 'itemTicket'", TextView.class
    );
    target.itemPhone = Utils.findRequiredViewAsType(source, R.id.item_telephone, "field 'itemPhone'", TextView.class
    );
    target.itemInfo = Utils.findRequiredViewAsType(source, R.id.item_info, "field 'itemInfo'", TextView.class
    );
    target.itemPanoramic = Utils.findRequiredViewAsType(source, R.id.item_panoramic, "field 'itemPanoramic'", TextView.class
    );
    target.addItemToUserLists = Utils.findRequiredViewAsType(source, R.id.item_add_item, "field 'addItemToUserLists'", TextView.class
    );
    target.itemDescription = Utils.findRequiredViewAsType(source, R.id.item_description, "field 'itemDescription'", WebView.class
    );
    target.itemAddPhotos = Utils.findRequiredViewAsType(source, R.id.item_add_photos, "field 'itemAddPhotos'", TextView.class
    );
    target.imageGallery = Utils.findRequiredViewAsType(source, R.id.image_gallery, "field 'imageGallery'", ViewPager.class
    );
    target.dotsLayout = Utils.findRequiredViewAsType(source, R.id.image_dots_layout, "field 'dotsLayout'", LinearLayout.class
    );
    target.reviewTitle = Utils.findRequiredViewAsType(source, R.id.item_message_title, "field 'reviewTitle'", TextView.class
    );
    target.editMessageButton = Utils.findRequiredViewAsType(source, R.id.item_edit_message, "field 'editMessageButton'", FloatingActionButton.class
    );
  }

  /**
   * Subclasses that override unbind() must call super so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call, or any call after the target was cleared, throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is nulled here, so the fragment holds no references to
    // these views after unbinding.
    target.itemIcon = null;
    target.itemName = null;
    target.itemRating = null;
    target.itemRatingValue = null;
    target.itemAddress = null;
    target.itemTimetable = null;
    target.itemDate = null;
    target.itemTime = null;
    target.itemTicket = null;
    target.itemPhone = null;
    target.itemInfo = null;
    target.itemPanoramic = null;
    target.addItemToUserLists = null;
    target.itemDescription = null;
    target.itemAddPhotos = null;
    target.imageGallery = null;
    target.dotsLayout = null;
    target.reviewTitle = null;
    target.editMessageButton = null;

    // Clearing target is what makes a later unbind() reach the exception above.
    this.target = null;
  }
}
