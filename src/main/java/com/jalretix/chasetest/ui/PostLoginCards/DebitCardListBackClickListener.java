package com.jalretix.chasetest.ui.PostLoginCards;

import android.view.View;

import unnamed.DebouncedClickListener;
import unnamed.NavigationClickListener;

/**
 * Sends a tap on the debit list back image to the activity.
 */
public final class DebitCardListBackClickListener extends DebouncedClickListener {
  public final PostLoginDebitCardListActivity activity;

  public DebitCardListBackClickListener(PostLoginDebitCardListActivity activity) {
    this.activity = activity;
  }

  /**
   * Hands the view to the NavigationClickListener the activity sets on its back image.
   */
  @Override public final void doClick(View view) {
    new NavigationClickListener(activity, 1).onClick(view);
  }
}
