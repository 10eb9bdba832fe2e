/*
 * Hands every click that reaches doClick on to LocationActivity.onClick(), which takes no
 * argument, so the clicked view is dropped.
 */
package com.jalretix.chasetest.ui.InTheKnow;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class LocationActivityHomeClickListener extends DebouncedClickListener {
  public final LocationActivity activity;

  public LocationActivityHomeClickListener(LocationActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick();
  }
}
