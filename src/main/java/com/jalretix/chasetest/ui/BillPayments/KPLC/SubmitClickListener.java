package com.jalretix.chasetest.ui.BillPayments.KPLC;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Passes submit clicks, delivered through doClick, to KPLCFormActivity's shared
 * onClick(View).
 */
public final class SubmitClickListener extends DebouncedClickListener {
  public final KPLCFormActivity activity;

  public SubmitClickListener(KPLCFormActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    // The view is passed on so onClick can recognise btn_submit by its id.
    this.activity.onClick(view);
  }
}
