package com.jalretix.chasetest.ui.BillPayments.CreditCard;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Passes submit clicks, delivered through doClick, to the activity's shared
 * onClick(View).
 */
public final class SubmitClickListener extends DebouncedClickListener {
  public final CreditCardSelfFormActivity activity;

  public SubmitClickListener(CreditCardSelfFormActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    // The view is passed on so onClick can recognise btn_submit by its id.
    this.activity.onClick(view);
  }
}
