/*
 * Binds PostLoginOTPActivity's title and home image fields and sets a
 * PostLoginOTPHomeClickListener on the view with a literal id. unbind clears both fields and
 * removes that listener.
 */
package com.jalretix.chasetest.ui.ConfirmationAndResult;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;

public class PostLoginOTPActivity_ViewBinding implements Unbinder {
  private PostLoginOTPActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view it was set on.
   */
  private View view2131296667;

  @UiThread
  public PostLoginOTPActivity_ViewBinding(PostLoginOTPActivity target, View source) {
    this.target = target;
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_title, source, "field 'txvTitle'"), R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imv_home, source, "field 'imvHome'"), R.id.imv_home, "field 'imvHome'", ImageView.class);
    View view;
    view = BindingUtils.findRequiredView(2131296667, source, "method 'onClick'");
    view2131296667 = view;
    view.setOnClickListener(new PostLoginOTPHomeClickListener(target));
  }

  @Override
  public void unbind() {
    PostLoginOTPActivity target = this.target;
    this.target = null;
    target.txvTitle = null;
    target.imvHome = null;
    // Clearing the listener drops the view's reference to the listener and, through it, to the
    // activity.
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
  }
}
