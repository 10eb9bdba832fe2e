/*
 * Forwards balance-refresh taps to KPLCFormActivity.onClick(View), passing on the view that
 * doClick receives so the activity can branch on it.
 */
package com.jalretix.chasetest.ui.BillPayments.KPLC;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class BalanceRefreshClickListener extends DebouncedClickListener {
  public final KPLCFormActivity activity;

  public BalanceRefreshClickListener(KPLCFormActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.onClick(view);
  }
}
