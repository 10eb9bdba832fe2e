/*
 * ConfirmationActivity's listener for btn_submit. doClick passes the clicked view along, so the
 * single onClick receives which button was pressed.
 */
package com.jalretix.chasetest.ui.ConfirmationAndResult;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class SubmitClickListener extends DebouncedClickListener {
  public final ConfirmationActivity target;

  public SubmitClickListener(ConfirmationActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
