/*
 * Holds the BillPaymentsActivity passed in by its view binding and, in doClick, hands each call
 * straight to that activity's onBackPressed.
 */
package com.jalretix.chasetest.ui.BillPayments;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Back-icon clicks of BillPaymentsActivity: goes back.
 */
public final class BackClickListener extends DebouncedClickListener {
  public final BillPaymentsActivity activity;

  public BackClickListener(BillPaymentsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onBackPressed();
  }
}
