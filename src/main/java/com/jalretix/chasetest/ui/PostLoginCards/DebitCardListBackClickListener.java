package com.jalretix.chasetest.ui.PostLoginCards;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Sends a tap on the debit list back image to the activity.
 */
public final class DebitCardListBackClickListener extends DebouncedClickListener {
  public final PostLoginDebitCardListActivity activity;

  public DebitCardListBackClickListener(PostLoginDebitCardListActivity activity) {
    this.activity = activity;
  }

  /**
   * Drops the view, because this activity's onClick takes no arguments.
   */
  @Override public final void doClick(View view) {
    activity.onClick();
  }
}
