/*
 * Sets OTPActivity's title and home image fields from a source view and attaches an
 * OTPHomeClickListener to the view found by a literal id.
 */
package com.jalretix.chasetest.ui.ConfirmationAndResult;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;

public class OTPActivity_ViewBinding implements Unbinder {
  @UiThread
  public OTPActivity_ViewBinding(OTPActivity target, View source) {
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_title, source, "field 'txvTitle'"), R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imv_home, source, "field 'imvHome'"), R.id.imv_home, "field 'imvHome'", ImageView.class);
    View view;
    view = BindingUtils.findRequiredView(2131296667, source, "method 'onClick'");
    // The listener calls the activity's no-argument onClick, so the clicked view itself is not
    // passed on.
    view.setOnClickListener(new OTPHomeClickListener(target));
  }

  @Override
  @UiThread
  public void unbind() {
  }
}
