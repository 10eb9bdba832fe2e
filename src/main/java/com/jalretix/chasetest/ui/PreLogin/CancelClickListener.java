/*
 * Forwards clicks on the feedback screen's cancel button to FeedBackActivity.onClick, which also
 * receives the back and submit clicks with their own views.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class CancelClickListener extends DebouncedClickListener {
    public final FeedBackActivity activity;

    public CancelClickListener(FeedBackActivity feedbackactivity) {
        activity = feedbackactivity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
