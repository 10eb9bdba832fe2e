/*
 * Passes every click reaching doClick on to ForexFormActivity.onClick(view) with the clicked view;
 * ForexFormActivity_ViewBinding sets it on the edtSourceAccount field.
 */
package com.jalretix.chasetest.ui.InTheKnow;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class ForexFormSourceAccountClickListener extends DebouncedClickListener {
  public final ForexFormActivity activity;

  public ForexFormSourceAccountClickListener(ForexFormActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
