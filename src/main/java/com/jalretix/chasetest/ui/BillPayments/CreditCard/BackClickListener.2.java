package com.jalretix.chasetest.ui.BillPayments.CreditCard;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Passes back-icon clicks to the credit card form activity's shared onClick(View).
 */
public final class BackClickListener extends DebouncedClickListener {
  public final CreditCardSelfFormActivity activity;

  public BackClickListener(CreditCardSelfFormActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    // The view is passed on so onClick can recognise imv_back by its id.
    this.activity.onClick(view);
  }
}
