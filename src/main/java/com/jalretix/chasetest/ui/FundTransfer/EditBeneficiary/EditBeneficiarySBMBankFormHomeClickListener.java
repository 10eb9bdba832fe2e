/*
 * Passes taps on the view with no bound field in the SBM edit form to the activity's shared
 * onClick(View) handler.
 */
package com.jalretix.chasetest.ui.FundTransfer.EditBeneficiary;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class EditBeneficiarySBMBankFormHomeClickListener extends DebouncedClickListener {
  public final EditBeneficiarySBMBankFormActivity activity;

  public EditBeneficiarySBMBankFormHomeClickListener(EditBeneficiarySBMBankFormActivity activity) {
    this.activity = activity;
  }

  /**
   * Forwards the tapped view without change.
   */
  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
