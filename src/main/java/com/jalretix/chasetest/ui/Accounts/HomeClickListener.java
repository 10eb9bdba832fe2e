/*
 * Sends clicks on the imgHome view to FullStatementActivity.onClick, passing the view through
 * unchanged; the Airtime package has separate classes of this name.
 */
package com.jalretix.chasetest.ui.Accounts;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class HomeClickListener extends DebouncedClickListener {
    public final FullStatementActivity activity;

    public HomeClickListener(final FullStatementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(final View view) {
        activity.onClick(view);
    }
}
