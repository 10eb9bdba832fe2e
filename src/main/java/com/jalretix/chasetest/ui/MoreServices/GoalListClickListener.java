/*
 * Calls GoalListActivity.onClick with no argument whenever doClick runs, so the clicked view is
 * discarded before reaching the activity.
 */
package com.jalretix.chasetest.ui.MoreServices;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class GoalListClickListener extends DebouncedClickListener {
    public final GoalListActivity target;

    public GoalListClickListener(GoalListActivity target) {
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick();
    }
}
