/*
 * Holds an AddBeneficiaryMpesa activity and, from doClick, passes the cancel button's clicked view
 * to its shared onClick method.
 */
package com.jalretix.chasetest.ui.FundTransfer.AddBeneficiary;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class MpesaCancelClickListener extends DebouncedClickListener {
	public MpesaCancelClickListener(AddBeneficiaryMpesa target) {
		this.activity = target;
	}

	@Override
	public final void doClick(View view) {
		activity.onClick(view);
	}

	public final AddBeneficiaryMpesa activity;
}
