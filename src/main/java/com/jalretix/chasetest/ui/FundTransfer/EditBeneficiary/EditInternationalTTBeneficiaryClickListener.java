/*
 * Passes taps on the international edit form's beneficiary input to the activity's onClick(View).
 */
package com.jalretix.chasetest.ui.FundTransfer.EditBeneficiary;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class EditInternationalTTBeneficiaryClickListener extends DebouncedClickListener {
  public final EditInternationalTTActivity activity;

  public EditInternationalTTBeneficiaryClickListener(EditInternationalTTActivity activity) {
    this.activity = activity;
  }

  /**
   * The tapped view is handed on so the activity can pick its branch.
   */
  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
