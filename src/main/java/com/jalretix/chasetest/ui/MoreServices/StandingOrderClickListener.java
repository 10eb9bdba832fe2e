/*
 * Invokes StandingOrderActivity.onClick without arguments from doClick, so the clicked view never
 * reaches the activity's handler.
 */
package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class StandingOrderClickListener extends DebouncedClickListener {
    public final StandingOrderActivity target;

    public StandingOrderClickListener(StandingOrderActivity target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick();
    }
}
