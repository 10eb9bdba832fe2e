package com.jalretix.chasetest.ui.BillPayments.CreditCard;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Forwards cancel clicks to CreditCardOtherFormActivity.onClick(view). The view is kept because
 * all five form listeners share that method.
 */
public final class CancelClickListener extends DebouncedClickListener {
  public final CreditCardOtherFormActivity activity;

  public CancelClickListener(CreditCardOtherFormActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
