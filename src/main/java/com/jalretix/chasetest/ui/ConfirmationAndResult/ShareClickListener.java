/*
 * Attached to ll_share by SuccessActivity's binding. Each doClick passes the clicked view on to
 * SuccessActivity.onClick.
 */
package com.jalretix.chasetest.ui.ConfirmationAndResult;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class ShareClickListener extends DebouncedClickListener {
  public final SuccessActivity target;

  public ShareClickListener(SuccessActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
