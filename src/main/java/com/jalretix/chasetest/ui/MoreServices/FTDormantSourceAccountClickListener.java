/*
 * Routes source-account field clicks to FTDormantAccountActivity.onClick with the clicked view.
 * doClick overrides the DebouncedClickListener hook.
 */
package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class FTDormantSourceAccountClickListener extends DebouncedClickListener {
    public final FTDormantAccountActivity target;

    public FTDormantSourceAccountClickListener(FTDormantAccountActivity target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}
