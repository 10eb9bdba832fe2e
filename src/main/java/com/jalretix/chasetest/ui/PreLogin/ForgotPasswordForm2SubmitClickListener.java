/*
 * Passes clicks on the second forgot-password form's submit button to
 * ForgotPasswordForm2Activity.onClick; the view argument distinguishes it from the back and cancel
 * clicks.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class ForgotPasswordForm2SubmitClickListener extends DebouncedClickListener {
    public final ForgotPasswordForm2Activity activity;

    public ForgotPasswordForm2SubmitClickListener(ForgotPasswordForm2Activity forgotPasswordForm2Activity) {
        activity = forgotPasswordForm2Activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick(view);
    }
}
