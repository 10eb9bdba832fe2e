package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;

import unnamed.DebouncedClickListener;

/**
 * Submit clicks reach the activity only through onDebouncedClick, after DebouncedClickListener's
 * own handling.
 */
public final class FTDormantSubmitClickListener extends DebouncedClickListener {
    public final FTDormantAccountActivity target;

    public FTDormantSubmitClickListener(FTDormantAccountActivity target) {
        this.target = target;
    }

    @Override
    public final void onDebouncedClick(View view) {
        this.target.onClick(view);
    }
}
