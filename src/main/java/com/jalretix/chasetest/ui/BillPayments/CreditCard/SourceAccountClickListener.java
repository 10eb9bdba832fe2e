package com.jalretix.chasetest.ui.BillPayments.CreditCard;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Forwards source-account clicks to CreditCardOtherFormActivity.onClick(view). The view is kept
 * because the five form listeners share that method.
 */
public final class SourceAccountClickListener extends DebouncedClickListener {
  public final CreditCardOtherFormActivity activity;

  public SourceAccountClickListener(CreditCardOtherFormActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
