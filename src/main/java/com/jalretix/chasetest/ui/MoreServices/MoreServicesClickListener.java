/*
 * Calls MoreServicesActivity.onClick with no argument each time doClick runs, so the activity is
 * not told which view was clicked.
 */
package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class MoreServicesClickListener extends DebouncedClickListener {
    public final MoreServicesActivity target;

    public MoreServicesClickListener(MoreServicesActivity target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick();
    }
}
