/*
 * Sends clicks on the debit card form's submit button to PostLoginDebitCardFormActivity.onClick,
 * the same handler that back and cancel reach.
 */
package com.jalretix.chasetest.ui.PostLoginCards;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class DebitCardFormSubmitClickListener extends DebouncedClickListener {
  public final PostLoginDebitCardFormActivity activity;

  public DebitCardFormSubmitClickListener(PostLoginDebitCardFormActivity activity) {
    this.activity = activity;
  }

  @Override public final void doClick(View view) {
    activity.onClick(view);
  }
}
