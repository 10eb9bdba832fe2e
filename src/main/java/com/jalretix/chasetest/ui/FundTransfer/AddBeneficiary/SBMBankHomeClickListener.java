package com.jalretix.chasetest.ui.FundTransfer.AddBeneficiary;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Passes clicks on the back view to the SBMBank activity's onClick.
 */
public final class SBMBankHomeClickListener extends DebouncedClickListener {
	public SBMBankHomeClickListener(AddBeneficiarySBMBankActivity target) {
		this.activity = target;
	}

	@Override
	public final void doClick(View view) {
		activity.onClick(view);
	}

	/**
	 * Holds the activity for as long as the view keeps this listener.
	 */
	public final AddBeneficiarySBMBankActivity activity;
}
