package com.jalretix.chasetest.ui.BillPayments.CreditCard;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Forwards balance-refresh clicks to CreditCardOtherFormActivity.onClick(view). The view is kept
 * because the five form listeners share that method.
 */
public final class BalanceRefreshClickListener extends DebouncedClickListener {
  public final CreditCardOtherFormActivity activity;

  public BalanceRefreshClickListener(CreditCardOtherFormActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
