/*
 * Attached to R.id.btnBack by AddBeneficiaryActivity_ViewBinding; doClick ignores the clicked view
 * and calls the activity's no-argument onClick(), so the activity never learns which view fired.
 */
package com.jalretix.chasetest.ui.FundTransfer.AddBeneficiary;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class AddBeneficiaryActivity_ViewBinding$BackClickListener extends DebouncedClickListener {
  public final AddBeneficiaryActivity activity;

  public AddBeneficiaryActivity_ViewBinding$BackClickListener(AddBeneficiaryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
      activity.onClick();
  }
}
