/*
 * Binds an EarningsDashboard and forwards each incoming String to one of two static onCreate
 * callbacks, returning the callback's result.
 */
package com.solravia.mfbearnings.View.parent_earnings;

import unnamed.Function1;

// Shared lambda class; caseIndex picks which callback runs.
public final class DashboardStringHandler implements Function1 {
    public final int caseIndex;
    public final EarningsDashboard dashboard;

    public DashboardStringHandler(EarningsDashboard dashboard, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dashboard = dashboard;
    }

    @Override
    public final Object invoke(Object value) {
        switch (caseIndex) {
            case 0:
                return EarningsDashboard$onCreate$1$1$1.onTaskButtonClicked(dashboard, (String) value);
            default:
                return EarningsDashboard$onCreate$1$1$1.onChildIdChanged(dashboard, (String) value);
        }
    }
}
