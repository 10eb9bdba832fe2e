package com.jalretix.chasetest.ui.BillPayments;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Forwards clicks to BillPaymentsActivity.onClick() and drops the clicked view, since the target
 * method takes no argument.
 */
public final class BackClickListener extends DebouncedClickListener {
  public final BillPaymentsActivity activity;

  public BackClickListener(BillPaymentsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick();
  }
}
