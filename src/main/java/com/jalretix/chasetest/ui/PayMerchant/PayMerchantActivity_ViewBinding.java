/*
 * Binds the merchant list activity's title text, list RecyclerView and home image into target's
 * fields, each looked up under source and cast to its widget class. A separate view, whose id
 * differs from imvHome's, is found only so the home listener can be attached to it.
 */
package com.jalretix.chasetest.ui.PayMerchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import unnamed.BindingUtils;

public class PayMerchantActivity_ViewBinding implements Unbinder {
  @UiThread
  public PayMerchantActivity_ViewBinding(final PayMerchantActivity target, View source) {
    target.txvTitle = BindingUtils.castView(BindingUtils.findRequiredView(2131297361, source, "field 'txvTitle'"), 2131297361, "field 'txvTitle'", TextView.class);
    target.rvList = BindingUtils.castView(BindingUtils.findRequiredView(2131296929, source, "field 'rvList'"), 2131296929, "field 'rvList'", RecyclerView.class);
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(2131296668, source, "field 'imvHome'"), 2131296668, "field 'imvHome'", ImageView.class);
    // The listener calls target.onClick() with no arguments, so the activity learns of the tap but
    // receives no view.
    View view = BindingUtils.findRequiredView(2131296667, source, "method 'onClick'");
    view.setOnClickListener(new PayMerchantActivity_ViewBinding$HomeClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
