/*
 * Relays doClick calls from the form's imvBack view to
 * PreLoginCreditCardFormActivity.onClick(View). Cancel and submit clicks reach the same method, so
 * the passed view is what tells them apart.
 */
package com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class CreditCardFormBackClickListener extends DebouncedClickListener {
  public final PreLoginCreditCardFormActivity activity;

  public CreditCardFormBackClickListener(PreLoginCreditCardFormActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
