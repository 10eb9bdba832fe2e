/*
 * Listener that ignores the clicked view and calls OTPActivity's no-argument onClick on each
 * doClick.
 */
package com.jalretix.chasetest.ui.ConfirmationAndResult;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class OTPHomeClickListener extends DebouncedClickListener {
  public final OTPActivity target;

  public OTPHomeClickListener(OTPActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick();
  }
}
