/*
 * Passes clicks on the first forgot-password form's back view straight to
 * ForgotPasswordForm1Activity.onClick, which also receives that form's cancel and submit clicks.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class ForgotPasswordForm1BackClickListener extends DebouncedClickListener {
    public final ForgotPasswordForm1Activity activity;

    public ForgotPasswordForm1BackClickListener(ForgotPasswordForm1Activity forgotPasswordForm1Activity) {
        activity = forgotPasswordForm1Activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
