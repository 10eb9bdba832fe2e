/*
 * Forwards every doClick call, with its view, to ApplyforMobileToBankActivity.onClick; the form's
 * view binding attaches it to the btnSubmit button.
 */
package com.jalretix.chasetest.ui.ApplyNow;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class MobileToBankSubmitClick extends DebouncedClickListener {
  public final ApplyforMobileToBankActivity activity;

  public MobileToBankSubmitClick(ApplyforMobileToBankActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
