/*
 * Routes the form's back-icon taps into KPLCFormActivity.onClick(View) rather than onBackPressed,
 * so that shared handler decides what back does.
 */
package com.jalretix.chasetest.ui.BillPayments.KPLC;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class FormBackClickListener extends DebouncedClickListener {
  public final KPLCFormActivity activity;

  public FormBackClickListener(KPLCFormActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.onClick(view);
  }
}
