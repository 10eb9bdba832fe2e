/*
 * Passes each doClick, with its view, to CreditCardOtherFormActivity.onClick; its one constructor
 * accepts no other activity, unlike this package's overloaded listeners.
 */
package com.jalretix.chasetest.ui.BillPayments.CreditCard;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class FormBackClickListener extends DebouncedClickListener {
  public final CreditCardOtherFormActivity activity;

  public FormBackClickListener(CreditCardOtherFormActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
