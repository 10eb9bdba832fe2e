/*
 * Relays cancel-button clicks to FTDormantAccountActivity.onClick, passing the clicked view. The
 * target field is final and set in the constructor.
 */
package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class FTDormantCancelClickListener extends DebouncedClickListener {
    public final FTDormantAccountActivity target;

    public FTDormantCancelClickListener(FTDormantAccountActivity target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}
