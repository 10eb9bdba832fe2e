package com.jalretix.chasetest.ui.FundTransfer.AddBeneficiary;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Passes clicks on the back view to AddBeneficiaryMpesa's onClick.
 */
public final class MpesaHomeClickListener extends DebouncedClickListener {
	public MpesaHomeClickListener(AddBeneficiaryMpesa target) {
		this.activity = target;
	}

	@Override
	public final void doClick(View view) {
		activity.onClick(view);
	}

	/**
	 * Holds the activity for as long as the view keeps this listener.
	 */
	public final AddBeneficiaryMpesa activity;
}
