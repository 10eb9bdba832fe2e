/*
 * Hands every click that reaches doClick on to ForexActivity.onClick(), which takes no argument,
 * so the clicked view is dropped.
 */
package com.jalretix.chasetest.ui.InTheKnow;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class ForexActivityHomeClickListener extends DebouncedClickListener {
  public final ForexActivity activity;

  public ForexActivityHomeClickListener(ForexActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick();
  }
}
