package com.jalretix.chasetest.ui.InTheKnow;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Forwards a debounced click to InTheKnowActivity's no-argument onClick and ignores the view.
 */
public final class InTheKnowActivityHomeClickListener extends DebouncedClickListener {
  public final InTheKnowActivity activity;

  public InTheKnowActivityHomeClickListener(InTheKnowActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick();
  }
}
