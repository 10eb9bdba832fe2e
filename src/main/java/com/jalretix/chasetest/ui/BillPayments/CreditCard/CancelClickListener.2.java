package com.jalretix.chasetest.ui.BillPayments.CreditCard;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Passes cancel clicks, delivered through doClick, to the activity's shared
 * onClick(View).
 */
public final class CancelClickListener extends DebouncedClickListener {
  public final CreditCardSelfFormActivity activity;

  public CancelClickListener(CreditCardSelfFormActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    // The view is passed on so onClick can recognise btn_cancel by its id.
    this.activity.onClick(view);
  }
}
