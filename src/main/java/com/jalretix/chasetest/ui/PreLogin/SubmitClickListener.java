/*
 * Forwards clicks on the feedback screen's submit button to FeedBackActivity.onClick, the same
 * method that receives the back and cancel clicks.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class SubmitClickListener extends DebouncedClickListener {
    public final FeedBackActivity activity;

    public SubmitClickListener(FeedBackActivity feedbackactivity) {
        activity = feedbackactivity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
