package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Submit clicks reach the activity only through doClick, after DebouncedClickListener's
 * own handling.
 */
public final class FTDormantSubmitClickListener extends DebouncedClickListener {
    public final FTDormantAccountActivity target;

    public FTDormantSubmitClickListener(FTDormantAccountActivity target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}
