package com.jalretix.chasetest.ui.BillPayments.CreditCard;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Forwards submit clicks to the credit card form's shared onClick(View), of the form for others
 * or for self. The view is kept because onClick tells the views apart by id.
 */
public final class SubmitClickListener extends DebouncedClickListener {
  public final View.OnClickListener activity;

  public SubmitClickListener(CreditCardOtherFormActivity activity) {
    this.activity = activity;
  }

  public SubmitClickListener(CreditCardSelfFormActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
