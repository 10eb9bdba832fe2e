package com.jalretix.chasetest.ui.PostLoginCards;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Sends a tap on the credit list back image to the activity.
 */
public final class CreditCardListBackClickListener extends DebouncedClickListener {
  public final PostLoginCreditCardListActivity activity;

  public CreditCardListBackClickListener(PostLoginCreditCardListActivity activity) {
    this.activity = activity;
  }

  /**
   * Drops the view, because this activity's onClick takes no arguments.
   */
  @Override public final void doClick(View view) {
    activity.onClick();
  }
}
