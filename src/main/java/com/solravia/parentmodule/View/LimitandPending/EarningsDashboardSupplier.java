/*
 * Captures an EarningsDashboard and turns it into a no-argument callback that either navigates
 * back or finishes the screen, chosen by the stored selector.
 */
package com.solravia.parentmodule.View.LimitandPending;

import unnamed.NoArgSupplier;

public final class EarningsDashboardSupplier implements NoArgSupplier {
    // Selects which lambda body invoke() runs.
    public final int classId;
    public final EarningsDashboard dashboard;

    public EarningsDashboardSupplier(EarningsDashboard e, int p) {
		this.dashboard = e;
		this.classId = p;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return EarningsDashboard$onCreate$1$1$1.navigateBack(this.dashboard);
            // Anything but 0 ends up in finishScreen.
            default:
                return EarningsDashboard$onCreate$1$1$1.finishScreen(this.dashboard);
        }
    }
}
