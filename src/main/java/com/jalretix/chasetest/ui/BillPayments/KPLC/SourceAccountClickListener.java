/*
 * Sends taps on the source-account field to KPLCFormActivity.onClick(View) with the tapped view,
 * the same entry point the form's other buttons use.
 */
package com.jalretix.chasetest.ui.BillPayments.KPLC;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class SourceAccountClickListener extends DebouncedClickListener {
  public final KPLCFormActivity activity;

  public SourceAccountClickListener(KPLCFormActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    this.activity.onClick(view);
  }
}
