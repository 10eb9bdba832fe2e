package com.jalretix.chasetest.ui.InTheKnow;

import android.view.View;

import unnamed.DebouncedClickListener;
import unnamed.NavigationClickListener;

/**
 * Forwards a debounced click to the back navigation InTheKnowActivity sets on its back image.
 */
public final class InTheKnowActivityHomeClickListener extends DebouncedClickListener {
  public final InTheKnowActivity activity;

  public InTheKnowActivityHomeClickListener(InTheKnowActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    new NavigationClickListener(activity, 1).onClick(view);
  }
}
