/*
 * Sends clicks on the apply-prepaid-card submit button to the same
 * PostLoginApplyPrePaidCardActivity.onClick that the back image uses, together with the clicked
 * view itself.
 */
package com.jalretix.chasetest.ui.PostLoginCards;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class ApplyPrePaidCardSubmitClickListener extends DebouncedClickListener {
  public final PostLoginApplyPrePaidCardActivity activity;

  public ApplyPrePaidCardSubmitClickListener(PostLoginApplyPrePaidCardActivity activity) {
    this.activity = activity;
  }

  @Override public final void doClick(View view) {
    activity.onClick(view);
  }
}
