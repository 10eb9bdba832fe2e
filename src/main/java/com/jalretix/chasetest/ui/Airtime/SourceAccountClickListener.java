/*
 * Click handler for edtSourceAccount on AirtimeOtherActivity: doClick calls the activity's shared
 * onClick with the clicked view and keeps no state other than the activity.
 */
package com.jalretix.chasetest.ui.Airtime;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class SourceAccountClickListener extends DebouncedClickListener {
    public final AirtimeOtherActivity activity;

    public SourceAccountClickListener(final AirtimeOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(final View view) {
        activity.onClick(view);
    }
}
