/*
 * Relays doClick calls from btnSubmit to PreLoginCreditCardFormActivity.onClick(View). The back
 * and cancel listeners share that method, so only the passed view marks this as submit.
 */
package com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class CreditCardFormSubmitClickListener extends DebouncedClickListener {
  public final PreLoginCreditCardFormActivity activity;

  public CreditCardFormSubmitClickListener(PreLoginCreditCardFormActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
