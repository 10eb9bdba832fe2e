package com.jalretix.chasetest.ui.FundTransfer.EditBeneficiary;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Sends one debounced tap to two activity handlers. Both run on every tap that gets through.
 */
public final class EditInternationalTTHomeClickListener extends DebouncedClickListener {
  public final EditInternationalTTActivity activity;

  public EditInternationalTTHomeClickListener(EditInternationalTTActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    // The no-argument onClick always runs before the view overload, so swapping these lines
    // changes which one sees the tap first.
    activity.onClick();
    activity.onClick(view);
  }
}
