/*
 * Sends clicks on the credit card form's cancel button to PostLoginCreditCardFormActivity.onClick,
 * the same handler that back and submit reach.
 */
package com.jalretix.chasetest.ui.PostLoginCards;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class CreditCardFormCancelClickListener extends DebouncedClickListener {
  public final PostLoginCreditCardFormActivity activity;

  public CreditCardFormCancelClickListener(PostLoginCreditCardFormActivity activity) {
    this.activity = activity;
  }

  @Override public final void doClick(View view) {
    activity.onClick(view);
  }
}
