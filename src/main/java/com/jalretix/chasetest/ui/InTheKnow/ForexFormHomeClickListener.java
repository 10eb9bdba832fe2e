/*
 * Passes every click reaching doClick on to ForexFormActivity.onClick(view);
 * ForexFormActivity_ViewBinding sets it on the home-click view, which it stores in no field.
 */
package com.jalretix.chasetest.ui.InTheKnow;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class ForexFormHomeClickListener extends DebouncedClickListener {
  public final ForexFormActivity activity;

  public ForexFormHomeClickListener(ForexFormActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
