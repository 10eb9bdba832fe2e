/*
 * Relays doClick calls from the prepaid form's imvBack view to
 * PreLoginPrePaidCardFormActivity.onClick(View). Cancel and submit share that method, so the view
 * identifies the source.
 */
package com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class PrePaidCardFormBackClickListener extends DebouncedClickListener {
  public final PreLoginPrePaidCardFormActivity activity;

  public PrePaidCardFormBackClickListener(PreLoginPrePaidCardFormActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
