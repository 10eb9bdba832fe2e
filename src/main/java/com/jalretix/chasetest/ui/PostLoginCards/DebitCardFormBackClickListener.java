/*
 * Forwards clicks on the debit card form's back image to PostLoginDebitCardFormActivity.onClick,
 * passing along the view that was clicked.
 */
package com.jalretix.chasetest.ui.PostLoginCards;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class DebitCardFormBackClickListener extends DebouncedClickListener {
  public final PostLoginDebitCardFormActivity activity;

  public DebitCardFormBackClickListener(PostLoginDebitCardFormActivity activity) {
    this.activity = activity;
  }

  @Override public final void doClick(View view) {
    activity.onClick(view);
  }
}
