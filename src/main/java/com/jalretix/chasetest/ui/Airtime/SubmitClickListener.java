/*
 * Passes btnSubmit taps on AirtimeOtherActivity to its onClick(view), the same method that every
 * other listener bound on that screen calls.
 */
package com.jalretix.chasetest.ui.Airtime;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class SubmitClickListener extends DebouncedClickListener {
    public final AirtimeOtherActivity activity;

    public SubmitClickListener(final AirtimeOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(final View view) {
        activity.onClick(view);
    }
}
