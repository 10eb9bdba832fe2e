/*
 * Listener for edtSourceAccount on the full-statement screen that calls
 * FullStatementActivity.onClick with the clicked view, leaving all branching to the activity's
 * handler.
 */
package com.jalretix.chasetest.ui.Accounts;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class SourceAccountClickListener extends DebouncedClickListener {
    public final FullStatementActivity activity;

    public SourceAccountClickListener(final FullStatementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(final View view) {
        activity.onClick(view);
    }
}
