/*
 * Forwards each doClick to PostLoginOTPActivity's no-argument onClick. The activity learns of the
 * click but never receives the clicked view.
 */
package com.jalretix.chasetest.ui.ConfirmationAndResult;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class PostLoginOTPHomeClickListener extends DebouncedClickListener {
  public final PostLoginOTPActivity target;

  public PostLoginOTPHomeClickListener(PostLoginOTPActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick();
  }
}
