package com.jalretix.chasetest.ui.BillPayments.CreditCard;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Forwards clicks to CreditCardActivity.onClick() and drops the view, since the target method
 * takes no argument.
 */
public final class BackClickListener extends DebouncedClickListener {
  public final CreditCardActivity activity;

  public BackClickListener(CreditCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick();
  }
}
