/*
 * Passes each doClick, with its view, to BillPaymentsFormActivity.onClick; the form binding
 * attaches it to the submit button btnSubmit.
 */
package com.jalretix.chasetest.ui.BillPayments.BillPayments;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class SubmitClickListener extends DebouncedClickListener {
  public final BillPaymentsFormActivity activity;

  public SubmitClickListener(BillPaymentsFormActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
