/*
 * Sends beneficiary-field clicks to FTDormantAccountActivity.onClick along with the clicked view.
 * The target is fixed once, in the constructor.
 */
package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class FTDormantBeneficiaryClickListener extends DebouncedClickListener {
    public final FTDormantAccountActivity target;

    public FTDormantBeneficiaryClickListener(FTDormantAccountActivity target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}
