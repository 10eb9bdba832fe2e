/*
 * Holds an Activity so that a back-button click on the account-selection or terms screen can be
 * handled later; invoke() passes the activity to the helper chosen by id. Id 0 goes to the
 * account-selection helper and any other id to the terms helper.
 */
package com.solravia.parentmodule.View.WalkThrough;

import android.app.Activity;

import unnamed.hb0;

public final class WalkThroughActivityAction implements hb0 {
    public final Activity activity;
    // Selects which lambda body invoke() runs
    public final int id;

    public WalkThroughActivityAction(Activity activity2, int i) {
        this.id = i;
        this.activity = activity2;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return SelectAccountKt$SelectAccount$6.finishOnBackClick(this.activity);
            default:
                return T_CKt$TermsConditions$1.handleBackClick(this.activity);
        }
    }
}
