/*
 * Forwards clicks on the credit card form's back image to PostLoginCreditCardFormActivity.onClick,
 * passing along the view that was clicked.
 */
package com.jalretix.chasetest.ui.PostLoginCards;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class CreditCardFormBackClickListener extends DebouncedClickListener {
  public final PostLoginCreditCardFormActivity activity;

  public CreditCardFormBackClickListener(PostLoginCreditCardFormActivity activity) {
    this.activity = activity;
  }

  @Override public final void doClick(View view) {
    activity.onClick(view);
  }
}
