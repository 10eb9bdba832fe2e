/*
 * Captures an EarningsandTaskList and exposes four no-argument actions through one invoke(): back
 * navigation, finishing the screen, opening details or refreshing the list, picked by the
 * selector.
 */
package com.solravia.parentmodule.View.LimitandPending;

import unnamed.NoArgSupplier;

public final class EarningsandTaskListSupplier implements NoArgSupplier {
    // Selects which lambda body invoke() runs.
    public final int classId;
    public final EarningsandTaskList list;

    public EarningsandTaskListSupplier(EarningsandTaskList e, int p) {
		this.classId = p;
		this.list = e;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return EarningsandTaskList$onCreate$1$1$1.navigateBack(this.list);
            case 1:
                return EarningsandTaskList$onCreate$1$1$1.finishScreen(this.list);
            case 2:
                return EarningsandTaskList$onCreate$1$1$1.openDetails(this.list);
            // Selector values from 3 upward, and negative ones, all refresh the list.
            default:
                return EarningsandTaskList$onCreate$1$1$1.refreshList(this.list);
        }
    }
}
