/*
 * Sends clicks on the credit card form's submit button to PostLoginCreditCardFormActivity.onClick,
 * the same handler that back and cancel reach.
 */
package com.jalretix.chasetest.ui.PostLoginCards;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class CreditCardFormSubmitClickListener extends DebouncedClickListener {
  public final PostLoginCreditCardFormActivity activity;

  public CreditCardFormSubmitClickListener(PostLoginCreditCardFormActivity activity) {
    this.activity = activity;
  }

  @Override public final void doClick(View view) {
    activity.onClick(view);
  }
}
