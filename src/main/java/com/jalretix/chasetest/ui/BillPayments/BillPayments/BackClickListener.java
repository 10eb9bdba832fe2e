package com.jalretix.chasetest.ui.BillPayments.BillPayments;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Back-icon clicks of BillPaymentListActivity: goes back. It shares its simple name with
 * listeners in other packages.
 */
public final class BackClickListener extends DebouncedClickListener {
  public final BillPaymentListActivity activity;

  public BackClickListener(BillPaymentListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onBackPressed();
  }
}
