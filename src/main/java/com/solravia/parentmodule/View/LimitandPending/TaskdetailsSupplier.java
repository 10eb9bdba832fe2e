/*
 * Wraps a Taskdetails so a no-argument callback can go back, finish the screen, open details or
 * refresh them, as the selector decides.
 */
package com.solravia.parentmodule.View.LimitandPending;

import unnamed.NoArgSupplier;

public final class TaskdetailsSupplier implements NoArgSupplier {
    // Selects which lambda body invoke() runs.
    public final int classId;
    public final Taskdetails taskdetails;

    public TaskdetailsSupplier(Taskdetails t, int p) {
		this.classId = p;
		this.taskdetails = t;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return Taskdetails$onCreate$1$1$1.navigateBack(this.taskdetails);
            case 1:
                return Taskdetails$onCreate$1$1$1.finishScreen(this.taskdetails);
            case 2:
                return Taskdetails$onCreate$1$1$1.openDetails(this.taskdetails);
            // Selector 3 and every value outside 0 to 2 refresh the details.
            default:
                return Taskdetails$onCreate$1$1$1.refreshDetails(this.taskdetails);
        }
    }
}
