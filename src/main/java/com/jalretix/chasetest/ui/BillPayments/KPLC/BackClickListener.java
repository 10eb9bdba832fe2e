package com.jalretix.chasetest.ui.BillPayments.KPLC;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Back-icon listener for KPLCActivity only. KPLCFormActivity uses FormBackClickListener instead.
 */
public final class BackClickListener extends DebouncedClickListener {
  public final KPLCActivity activity;

  public BackClickListener(KPLCActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    // The menu has no onClick of its own; its back icon goes back.
    this.activity.onBackPressed();
  }
}
