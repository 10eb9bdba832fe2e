/*
 * Sends clicks on the apply-credit-card submit button to the same
 * PostLoginApplyCreditCardActivity.onClick that the back image uses, together with the clicked
 * view.
 */
package com.jalretix.chasetest.ui.PostLoginCards;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class ApplyCreditCardSubmitClickListener extends DebouncedClickListener {
  public final PostLoginApplyCreditCardActivity activity;

  public ApplyCreditCardSubmitClickListener(PostLoginApplyCreditCardActivity activity) {
    this.activity = activity;
  }

  @Override public final void doClick(View view) {
    activity.onClick(view);
  }
}
