/*
 * Attached to btnSecond by the statement binding; doClick passes the clicked view to
 * FullStatementActivity.onClick and keeps no state other than the activity.
 */
package com.jalretix.chasetest.ui.Accounts;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class SecondClickListener extends DebouncedClickListener {
    public final FullStatementActivity activity;

    public SecondClickListener(final FullStatementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(final View view) {
        activity.onClick(view);
    }
}
