/*
 * Routes btnSubmit clicks on the full-statement screen to FullStatementActivity.onClick, passing
 * the view so the activity can tell it apart from the other buttons.
 */
package com.jalretix.chasetest.ui.Accounts;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class SubmitClickListener extends DebouncedClickListener {
    public final FullStatementActivity activity;

    public SubmitClickListener(final FullStatementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(final View view) {
        activity.onClick(view);
    }
}
