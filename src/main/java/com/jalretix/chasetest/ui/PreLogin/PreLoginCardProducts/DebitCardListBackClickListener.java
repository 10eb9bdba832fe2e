/*
 * Relays doClick calls from the debit list screen's imvBack view to
 * PreLoginDebitCardListActivity.onClick(). The view is dropped because that onClick takes no
 * argument.
 */
package com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class DebitCardListBackClickListener extends DebouncedClickListener {
  public final PreLoginDebitCardListActivity activity;

  public DebitCardListBackClickListener(PreLoginDebitCardListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick();
  }
}
