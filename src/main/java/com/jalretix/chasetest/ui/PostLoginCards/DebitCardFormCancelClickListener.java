/*
 * Sends clicks on the debit card form's cancel button to PostLoginDebitCardFormActivity.onClick,
 * the same handler that back and submit reach.
 */
package com.jalretix.chasetest.ui.PostLoginCards;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class DebitCardFormCancelClickListener extends DebouncedClickListener {
  public final PostLoginDebitCardFormActivity activity;

  public DebitCardFormCancelClickListener(PostLoginDebitCardFormActivity activity) {
    this.activity = activity;
  }

  @Override public final void doClick(View view) {
    activity.onClick(view);
  }
}
