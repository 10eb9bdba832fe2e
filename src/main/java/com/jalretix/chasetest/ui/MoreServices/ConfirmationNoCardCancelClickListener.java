package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Forwards clicks on the cancel button to the activity's onClick handler.
 */
public final class ConfirmationNoCardCancelClickListener extends DebouncedClickListener {

  public final ConfirmationNoCardActivity activity;
  public ConfirmationNoCardCancelClickListener(ConfirmationNoCardActivity activity) {
    this.activity = activity;
  }

  /**
   * Cancel, submit and back all call the same onClick, so the activity must tell them apart by the
   * view.
   */
  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
