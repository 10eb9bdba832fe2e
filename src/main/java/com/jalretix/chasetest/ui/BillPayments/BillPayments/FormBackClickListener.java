/*
 * Passes each doClick, with its view, to BillPaymentsFormActivity.onClick instead of
 * onBackPressed; the form binding attaches it to the back icon.
 */
package com.jalretix.chasetest.ui.BillPayments.BillPayments;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class FormBackClickListener extends DebouncedClickListener {
  public final BillPaymentsFormActivity activity;

  public FormBackClickListener(BillPaymentsFormActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
