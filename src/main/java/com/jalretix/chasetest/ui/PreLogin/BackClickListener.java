/*
 * Forwards clicks on the feedback screen's back view, attached in FeedBackActivity_ViewBinding, to
 * FeedBackActivity.onClick with the clicked view passed through unchanged.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class BackClickListener extends DebouncedClickListener {
    public final FeedBackActivity activity;

    public BackClickListener(FeedBackActivity feedbackactivity) {
        activity = feedbackactivity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
