package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Forwards clicks on the submit button to the activity's onClick handler.
 */
public final class ConfirmationNoCardSubmitClickListener extends DebouncedClickListener {

  public final ConfirmationNoCardActivity activity;

  public ConfirmationNoCardSubmitClickListener(ConfirmationNoCardActivity activity) {
    this.activity = activity;
  }

  /**
   * Submit shares onClick with cancel and back, so the handler must tell them apart by the view.
   */
  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
