/*
 * Cancel-button click handler for AirtimeOtherActivity, separate from the Accounts class of the
 * same name; doClick forwards the view to activity.onClick.
 */
package com.jalretix.chasetest.ui.Airtime;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class CancelClickListener extends DebouncedClickListener {
    public final AirtimeOtherActivity activity;

    public CancelClickListener(final AirtimeOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(final View view) {
        activity.onClick(view);
    }
}
