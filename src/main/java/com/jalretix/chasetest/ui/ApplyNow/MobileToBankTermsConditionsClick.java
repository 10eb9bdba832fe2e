/*
 * Forwards every doClick call, with its view, to ApplyforMobileToBankActivity.onClick; the form's
 * view binding attaches it to the edtTermsConditions input field.
 */
package com.jalretix.chasetest.ui.ApplyNow;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class MobileToBankTermsConditionsClick extends DebouncedClickListener {
  public final ApplyforMobileToBankActivity activity;

  public MobileToBankTermsConditionsClick(ApplyforMobileToBankActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
