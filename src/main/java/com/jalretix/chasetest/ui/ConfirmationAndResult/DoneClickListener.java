/*
 * Set on btn_done by SuccessActivity's binding. doClick hands the clicked view to
 * SuccessActivity.onClick, which the top and share listeners also call.
 */
package com.jalretix.chasetest.ui.ConfirmationAndResult;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class DoneClickListener extends DebouncedClickListener {
  public final SuccessActivity target;

  public DoneClickListener(SuccessActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
