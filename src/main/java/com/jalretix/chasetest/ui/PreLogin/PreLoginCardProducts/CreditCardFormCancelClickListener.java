/*
 * Relays doClick calls from btnCancel to PreLoginCreditCardFormActivity.onClick(View). The back
 * and submit listeners call that same method, so only the passed view marks this as cancel.
 */
package com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class CreditCardFormCancelClickListener extends DebouncedClickListener {
  public final PreLoginCreditCardFormActivity activity;

  public CreditCardFormCancelClickListener(PreLoginCreditCardFormActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
