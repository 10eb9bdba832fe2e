/*
 * Passes clicks on the balance-refresh view to FTDormantAccountActivity.onClick. It hands over the
 * clicked view so the shared handler can identify it.
 */
package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class FTDormantBalanceRefreshClickListener extends DebouncedClickListener {
    public final FTDormantAccountActivity target;

    public FTDormantBalanceRefreshClickListener(FTDormantAccountActivity target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}
