package com.jalretix.chasetest.ui.BillPayments.BillPayments;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Forwards clicks to BillPaymentListActivity.onClick() without the view. It shares its simple name
 * with listeners in other packages.
 */
public final class BackClickListener extends DebouncedClickListener {
  public final BillPaymentListActivity activity;

  public BackClickListener(BillPaymentListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick();
  }
}
