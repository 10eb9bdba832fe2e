/*
 * Attached to R.id.btnSubmit by LoanDownloadAdviceActivity_ViewBinding; doClick forwards the
 * tapped Button to the activity's shared onClick(View), following the same path as the cancel
 * button's listener.
 */
package com.jalretix.chasetest.ui.FD;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class LoanDownloadAdviceActivity_ViewBinding$SubmitClickListener extends DebouncedClickListener {
  public final LoanDownloadAdviceActivity activity;

  public LoanDownloadAdviceActivity_ViewBinding$SubmitClickListener(LoanDownloadAdviceActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
      activity.onClick(view);
  }
}
