/*
 * Listener for the txvBalanceRefresh text view on AirtimeOtherActivity; doClick passes the clicked
 * view to the activity's onClick, which handles every click bound on that screen.
 */
package com.jalretix.chasetest.ui.Airtime;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class BalanceRefreshClickListener extends DebouncedClickListener {
    public final AirtimeOtherActivity activity;

    public BalanceRefreshClickListener(final AirtimeOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(final View view) {
        activity.onClick(view);
    }
}
