/*
 * Forwards transaction-currency field clicks to FTDormantAccountActivity.onClick, passing the
 * view. The target is set once and never reassigned.
 */
package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class FTDormantTranCurrencyClickListener extends DebouncedClickListener {
    public final FTDormantAccountActivity target;

    public FTDormantTranCurrencyClickListener(FTDormantAccountActivity target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}
