/*
 * Forwards clicks on the apply-debit-card screen's back image to
 * PostLoginApplyDebitCardActivity.onClick, passing along the view that was clicked.
 */
package com.jalretix.chasetest.ui.PostLoginCards;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class ApplyDebitCardBackClickListener extends DebouncedClickListener {
  public final PostLoginApplyDebitCardActivity activity;

  public ApplyDebitCardBackClickListener(PostLoginApplyDebitCardActivity activity) {
    this.activity = activity;
  }

  @Override public final void doClick(View view) {
    activity.onClick(view);
  }
}
