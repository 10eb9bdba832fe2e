/*
 * Relays doClick calls from btnSubmit to PreLoginPrePaidCardFormActivity.onClick(View). The back
 * and cancel listeners share that method, so only the passed view marks this as submit.
 */
package com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class PrePaidCardFormSubmitClickListener extends DebouncedClickListener {
  public final PreLoginPrePaidCardFormActivity activity;

  public PrePaidCardFormSubmitClickListener(PreLoginPrePaidCardFormActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
