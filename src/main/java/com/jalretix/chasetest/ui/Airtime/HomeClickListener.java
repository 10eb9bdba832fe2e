/*
 * Forwards imgHome clicks on AirtimeOtherActivity to its onClick(view); AirtimeActivity uses its
 * own nested class of this name, which calls onClick() instead.
 */
package com.jalretix.chasetest.ui.Airtime;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class HomeClickListener extends DebouncedClickListener {
    public final AirtimeOtherActivity activity;

    public HomeClickListener(final AirtimeOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(final View view) {
        activity.onClick(view);
    }
}
