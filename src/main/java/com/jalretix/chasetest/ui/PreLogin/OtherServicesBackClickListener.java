/*
 * Forwards back-image clicks to OtherServicesActivity.onClick(), dropping the clicked view because
 * that method takes no argument.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class OtherServicesBackClickListener extends DebouncedClickListener {
    public final OtherServicesActivity activity;

    public OtherServicesBackClickListener(OtherServicesActivity otherServicesActivity) {
        activity = otherServicesActivity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick();
    }
}
