/*
 * Holds an AddBeneficiaryLocalBankActivity and, from doClick, passes the clicked branch field view
 * to its shared onClick method.
 */
package com.jalretix.chasetest.ui.FundTransfer.AddBeneficiary;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class EditBranchClickListener extends DebouncedClickListener {
	public EditBranchClickListener(AddBeneficiaryLocalBankActivity target) {
		this.activity = target;
	}

	@Override
	public final void doClick(View view) {
		activity.onClick(view);
	}

	public final AddBeneficiaryLocalBankActivity activity;
}
