/*
 * Forwards taps on btnFirst to FullStatementActivity.onClick with the view itself, so the
 * activity's shared handler decides what that button does.
 */
package com.jalretix.chasetest.ui.Accounts;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class FirstClickListener extends DebouncedClickListener {
    public final FullStatementActivity activity;

    public FirstClickListener(final FullStatementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(final View view) {
        activity.onClick(view);
    }
}
