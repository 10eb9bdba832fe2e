/*
 * Attached to R.id.btnCancel by LoanDownloadAdviceActivity_ViewBinding; doClick passes the tapped
 * Button straight to the activity's shared onClick(View), so that method sees which widget fired
 * from the view alone.
 */
package com.jalretix.chasetest.ui.FD;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class LoanDownloadAdviceActivity_ViewBinding$CancelClickListener extends DebouncedClickListener {
  public final LoanDownloadAdviceActivity activity;

  public LoanDownloadAdviceActivity_ViewBinding$CancelClickListener(LoanDownloadAdviceActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
      activity.onClick(view);
  }
}
