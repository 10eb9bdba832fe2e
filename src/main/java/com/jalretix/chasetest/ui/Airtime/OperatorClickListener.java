/*
 * Set on the edtOperator field by AirtimeOtherActivity_ViewBinding, so tapping the operator box
 * calls AirtimeOtherActivity.onClick with that view.
 */
package com.jalretix.chasetest.ui.Airtime;

import android.view.View;

import unnamed.DebouncedClickListener;

public final class OperatorClickListener extends DebouncedClickListener {
    public final AirtimeOtherActivity activity;

    public OperatorClickListener(final AirtimeOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(final View view) {
        activity.onClick(view);
    }
}
