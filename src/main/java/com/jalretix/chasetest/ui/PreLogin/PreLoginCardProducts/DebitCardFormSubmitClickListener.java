/*
 * Relays doClick calls from btnSubmit to PreLoginDebitCardFormActivity.onClick(View). The back and
 * cancel listeners call the same method, so only the passed view marks this as submit.
 */
package com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class DebitCardFormSubmitClickListener extends DebouncedClickListener {
  public final PreLoginDebitCardFormActivity activity;

  public DebitCardFormSubmitClickListener(PreLoginDebitCardFormActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
