/*
 * Relays doClick calls from the list screen's imvBack view to
 * PreLoginCreditCardListActivity.onClick(). The view is not passed on because that onClick takes
 * no argument.
 */
package com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class CreditCardListBackClickListener extends DebouncedClickListener {
  public final PreLoginCreditCardListActivity activity;

  public CreditCardListBackClickListener(PreLoginCreditCardListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick();
  }
}
