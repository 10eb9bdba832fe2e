package com.jalretix.chasetest.ui.PostLoginCards;

import android.view.View;

import unnamed.DebouncedClickListener;
import unnamed.ViewClickListener;

/**
 * Sends a tap on the credit list back image to the activity.
 */
public final class CreditCardListBackClickListener extends DebouncedClickListener {
  public final PostLoginCreditCardListActivity activity;

  public CreditCardListBackClickListener(PostLoginCreditCardListActivity activity) {
    this.activity = activity;
  }

  /**
   * Hands the view to the ViewClickListener the activity sets on its back image.
   */
  @Override public final void doClick(View view) {
    new ViewClickListener(activity, 1).onClick(view);
  }
}
