/*
 * Click handler set on edtDurtion by the statement binding; doClick forwards the tapped view
 * unchanged to FullStatementActivity.onClick, the shared entry point.
 */
package com.jalretix.chasetest.ui.Accounts;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class DurationClickListener extends DebouncedClickListener {
    public final FullStatementActivity activity;

    public DurationClickListener(final FullStatementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(final View view) {
        activity.onClick(view);
    }
}
