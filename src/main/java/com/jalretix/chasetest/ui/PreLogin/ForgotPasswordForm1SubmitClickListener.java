/*
 * Passes clicks on the first forgot-password form's submit button to
 * ForgotPasswordForm1Activity.onClick; the view argument is what separates it from back and cancel
 * clicks.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class ForgotPasswordForm1SubmitClickListener extends DebouncedClickListener {
    public final ForgotPasswordForm1Activity activity;

    public ForgotPasswordForm1SubmitClickListener(ForgotPasswordForm1Activity forgotPasswordForm1Activity) {
        activity = forgotPasswordForm1Activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
