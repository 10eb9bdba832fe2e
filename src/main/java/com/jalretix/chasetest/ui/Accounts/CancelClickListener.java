/*
 * Click handler for btnCancel on the full-statement screen: doClick hands the clicked view to
 * FullStatementActivity.onClick, which must tell the buttons apart by view.
 */
package com.jalretix.chasetest.ui.Accounts;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class CancelClickListener extends DebouncedClickListener {
    public final FullStatementActivity activity;

    public CancelClickListener(final FullStatementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(final View view) {
        activity.onClick(view);
    }
}
