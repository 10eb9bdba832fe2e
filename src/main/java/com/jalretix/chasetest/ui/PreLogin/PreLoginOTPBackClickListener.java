/*
 * Forwards back-view clicks to PreLoginOTPActivity.onClick(), discarding the clicked view because
 * that method takes no argument.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class PreLoginOTPBackClickListener extends DebouncedClickListener {
    public final PreLoginOTPActivity activity;

    public PreLoginOTPBackClickListener(PreLoginOTPActivity preLoginOTPActivity) {
        activity = preLoginOTPActivity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick();
    }
}
