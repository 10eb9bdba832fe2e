/*
 * Attached to R.id.btnBack by AddBeneficiaryInternationalActivity_ViewBinding; unlike
 * AddBeneficiaryActivity's back listener, doClick here passes the clicked view on to the
 * activity's onClick(View).
 */
package com.jalretix.chasetest.ui.FundTransfer.AddBeneficiary;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class AddBeneficiaryInternationalActivity_ViewBinding$BackClickListener extends DebouncedClickListener {
  public final AddBeneficiaryInternationalActivity activity;

  public AddBeneficiaryInternationalActivity_ViewBinding$BackClickListener(AddBeneficiaryInternationalActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
      activity.onClick(view);
  }
}
