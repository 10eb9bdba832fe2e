/*
 * Forwards clicks on the second view wired in PreLoginActivity_ViewBinding to
 * PreLoginActivity.onClick, passing the clicked view along.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class SecondClickListener extends DebouncedClickListener {
    public final PreLoginActivity activity;

    public SecondClickListener(PreLoginActivity prelogin) {
        activity = prelogin;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
