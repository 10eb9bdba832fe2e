/*
 * Listener for the home view on the merchant list screen: doClick ignores the clicked view and
 * calls the activity's no-argument onClick().
 */
package com.jalretix.chasetest.ui.PayMerchant;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class PayMerchantActivity_ViewBinding$HomeClickListener extends DebouncedClickListener {
  public final PayMerchantActivity activity;

  public PayMerchantActivity_ViewBinding$HomeClickListener(PayMerchantActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick();
  }
}
