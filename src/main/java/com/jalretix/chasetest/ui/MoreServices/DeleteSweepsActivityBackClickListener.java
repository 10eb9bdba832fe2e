package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Forwards clicks on the back control to the activity's onClick handler.
 */
public final class DeleteSweepsActivityBackClickListener extends DebouncedClickListener {

  public final DeleteSweepsActivity activity;

  public DeleteSweepsActivityBackClickListener(DeleteSweepsActivity activity) {
    this.activity = activity;
  }

  /**
   * The clicked view is not passed on, because this activity's onClick takes no argument.
   */
  @Override
  public final void doClick(View view) {
    activity.onClick();
  }
}
