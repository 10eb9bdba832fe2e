/*
 * Passes each doClick, with its view, to BillPaymentsFormActivity.onClick; the form binding
 * attaches it to the cancel button.
 */
package com.jalretix.chasetest.ui.BillPayments.BillPayments;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class CancelClickListener extends DebouncedClickListener {
  public final BillPaymentsFormActivity activity;

  public CancelClickListener(BillPaymentsFormActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
