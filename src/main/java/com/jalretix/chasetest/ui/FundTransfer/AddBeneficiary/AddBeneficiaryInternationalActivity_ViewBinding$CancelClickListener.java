/*
 * Attached to R.id.btnCancel by AddBeneficiaryInternationalActivity_ViewBinding; doClick forwards
 * the tapped Button to the activity's shared onClick(View), which handles all five bound clicks of
 * this screen.
 */
package com.jalretix.chasetest.ui.FundTransfer.AddBeneficiary;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class AddBeneficiaryInternationalActivity_ViewBinding$CancelClickListener extends DebouncedClickListener {
  public final AddBeneficiaryInternationalActivity activity;

  public AddBeneficiaryInternationalActivity_ViewBinding$CancelClickListener(AddBeneficiaryInternationalActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
      activity.onClick(view);
  }
}
