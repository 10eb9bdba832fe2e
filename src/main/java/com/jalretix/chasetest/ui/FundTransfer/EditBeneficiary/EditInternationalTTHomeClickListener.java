/*
 * Attached to the back view in EditInternationalTTActivity_ViewBinding, a view that is bound to no
 * field.
 */
package com.jalretix.chasetest.ui.FundTransfer.EditBeneficiary;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Sends each debounced tap to the activity's onClick(View).
 */
public final class EditInternationalTTHomeClickListener extends DebouncedClickListener {
  /**
   * The activity whose handler receives the tap, fixed at construction.
   */
  public final EditInternationalTTActivity activity;

  public EditInternationalTTHomeClickListener(EditInternationalTTActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
