/*
 * Relays doClick calls from the prepaid list screen's imvBack view to
 * PreLoginPrepaidCardActivity.onClick(). The view is dropped because that onClick takes no
 * argument.
 */
package com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class PrepaidCardBackClickListener extends DebouncedClickListener {
  public final PreLoginPrepaidCardActivity activity;

  public PrepaidCardBackClickListener(PreLoginPrepaidCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick();
  }
}
