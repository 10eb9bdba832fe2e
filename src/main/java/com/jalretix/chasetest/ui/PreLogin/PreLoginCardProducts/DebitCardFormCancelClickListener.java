/*
 * Relays doClick calls from btnCancel to PreLoginDebitCardFormActivity.onClick(View). The back and
 * submit listeners call the same method, so only the passed view marks this as cancel.
 */
package com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class DebitCardFormCancelClickListener extends DebouncedClickListener {
  public final PreLoginDebitCardFormActivity activity;

  public DebitCardFormCancelClickListener(PreLoginDebitCardFormActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
