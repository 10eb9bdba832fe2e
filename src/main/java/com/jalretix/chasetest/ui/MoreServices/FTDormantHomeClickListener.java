/*
 * Forwards clicks from the view that the binding finds by a raw numeric id to
 * FTDormantAccountActivity.onClick, passing that view on.
 */
package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class FTDormantHomeClickListener extends DebouncedClickListener {
    public final FTDormantAccountActivity target;

    public FTDormantHomeClickListener(FTDormantAccountActivity target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}
