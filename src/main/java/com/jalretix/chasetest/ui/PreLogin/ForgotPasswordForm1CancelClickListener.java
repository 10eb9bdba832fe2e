/*
 * Passes clicks on the first forgot-password form's cancel button to
 * ForgotPasswordForm1Activity.onClick with the clicked view, the same entry point used for back
 * and submit.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class ForgotPasswordForm1CancelClickListener extends DebouncedClickListener {
    public final ForgotPasswordForm1Activity activity;

    public ForgotPasswordForm1CancelClickListener(ForgotPasswordForm1Activity forgotPasswordForm1Activity) {
        activity = forgotPasswordForm1Activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
