/*
 * Passes taps on the international edit form's cancel button to the activity's onClick(View).
 */
package com.jalretix.chasetest.ui.FundTransfer.EditBeneficiary;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class EditInternationalTTCancelClickListener extends DebouncedClickListener {
  public final EditInternationalTTActivity activity;

  public EditInternationalTTCancelClickListener(EditInternationalTTActivity activity) {
    this.activity = activity;
  }

  /**
   * Forwards the tapped view to the single handler shared by all controls.
   */
  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
