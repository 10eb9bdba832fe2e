/*
 * Relays doClick calls from the debit form's imvBack view to
 * PreLoginDebitCardFormActivity.onClick(View). Cancel and submit share that method, so the view
 * identifies the source.
 */
package com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class DebitCardFormBackClickListener extends DebouncedClickListener {
  public final PreLoginDebitCardFormActivity activity;

  public DebitCardFormBackClickListener(PreLoginDebitCardFormActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
