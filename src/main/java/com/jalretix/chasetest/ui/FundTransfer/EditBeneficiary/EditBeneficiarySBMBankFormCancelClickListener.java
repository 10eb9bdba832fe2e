/*
 * Passes taps on the SBM edit form's cancel button to the activity's onClick(View), together with
 * the tapped view.
 */
package com.jalretix.chasetest.ui.FundTransfer.EditBeneficiary;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class EditBeneficiarySBMBankFormCancelClickListener extends DebouncedClickListener {
  public final EditBeneficiarySBMBankFormActivity activity;

  public EditBeneficiarySBMBankFormCancelClickListener(
      EditBeneficiarySBMBankFormActivity activity) {
    this.activity = activity;
  }

  /**
   * The activity tells which control fired from the view it receives.
   */
  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
