/*
 * Listener for the home view in the merchant payment form: doClick passes the clicked view
 * straight to the activity's shared onClick(View) handler.
 */
package com.jalretix.chasetest.ui.PayMerchant;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class PayMerchantFormActivity_ViewBinding$HomeClickListener extends DebouncedClickListener {
  public final PayMerchantFormActivity activity;

  public PayMerchantFormActivity_ViewBinding$HomeClickListener(PayMerchantFormActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
