/*
 * Forwards back-image clicks to ShareActivity.onClick(), discarding the clicked view because that
 * method takes no argument.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class ShareBackClickListener extends DebouncedClickListener {
    public final ShareActivity activity;

    public ShareBackClickListener(ShareActivity shareActivity) {
        activity = shareActivity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick();
    }
}
