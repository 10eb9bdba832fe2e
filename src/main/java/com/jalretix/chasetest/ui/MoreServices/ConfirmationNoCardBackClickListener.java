package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Forwards clicks on the back control to the activity's onClick handler.
 */
public final class ConfirmationNoCardBackClickListener extends DebouncedClickListener {

  public final ConfirmationNoCardActivity activity;

  public ConfirmationNoCardBackClickListener(ConfirmationNoCardActivity activity) {
    this.activity = activity;
  }

  /**
   * Back shares onClick with cancel and submit, so the handler must tell them apart by the view.
   */
  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
