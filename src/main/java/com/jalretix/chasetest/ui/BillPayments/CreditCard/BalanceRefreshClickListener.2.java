package com.jalretix.chasetest.ui.BillPayments.CreditCard;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Sends taps on the balance refresh text to the activity's shared onClick(View), the same way the
 * buttons do.
 */
public final class BalanceRefreshClickListener extends DebouncedClickListener {
  public final CreditCardSelfFormActivity activity;

  public BalanceRefreshClickListener(CreditCardSelfFormActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    // The view is passed on so onClick can recognise txv_balanceRefresh by its id.
    this.activity.onClick(view);
  }
}
