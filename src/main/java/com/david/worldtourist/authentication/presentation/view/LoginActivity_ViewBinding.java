/*
 * Binds the login screen's widgets onto a LoginActivity's fields and later clears them. The
 * constructor looks up each view by id in the given source view and stores it in the matching
 * field of the target. unbind nulls the same fields and drops the target, so it can succeed only
 * once per binding.
 */
package com.david.worldtourist.authentication.presentation.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.david.worldtourist.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, so a mismatched layout fails here rather than as a later null field.
    target.buttonsLayout = Utils.findRequiredViewAsType(source, R.id.buttons_layout, "field 'buttonsLayout'", LinearLayout.class);
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressBarLayout'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'titleText'", TextView.class);
    target.welcomeText = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'welcomeText'", TextView.class);
    target.unsignedButton = Utils.findRequiredViewAsType(source, R.id.not_login, "field 'unsignedButton'", TextView.class);
    target.googleButton = Utils.findRequiredViewAsType(source, R.id.btnGoogle, "field 'googleButton'", Button.class);
    target.facebookButton = Utils.findRequiredViewAsType(source, R.id.btnFacebook, "field 'facebookButton'", Button.class);
    target.twitterButton = Utils.findRequiredViewAsType(source, R.id.btnTwitter, "field 'twitterButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After a first unbind the target is null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buttonsLayout = null;
    target.progressBarLayout = null;
    target.titleText = null;
    target.welcomeText = null;
    target.unsignedButton = null;
    target.googleButton = null;
    target.facebookButton = null;
    target.twitterButton = null;

    // Dropping the target releases the activity reference and marks this binding as spent.
    this.target = null;
  }
}
