/*
 * Binds a Taskdetails screen and on invoke calls one of five static onCreate callbacks with it,
 * chosen by caseIndex, and returns the callback's result.
 */
package com.solravia.mfbearnings.View.parent_earnings;

import unnamed.NoArgSupplier;

// Shared lambda class; caseIndex picks which callback runs.
public final class TaskdetailsThunk implements NoArgSupplier {
    public final int caseIndex;
    public final Taskdetails taskdetails;

    /**
     * Listed indices run 0 to 4; anything else, such as 9 or -1, behaves like 4 and calls
     * returnToThirdPartyApp.
     */
    public TaskdetailsThunk(Taskdetails taskdetails, int caseIndex) {
        this.caseIndex = caseIndex;
        this.taskdetails = taskdetails;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return Taskdetails$onCreate$1$1$1.finishActivityWithBack(taskdetails);
            case 1:
                return Taskdetails$onCreate$1$1$1.openEarningsTaskList(taskdetails);
            case 2:
                return Taskdetails$onCreate$1$1$1.openRequestStatusScreen(taskdetails);
            case 3:
                return Taskdetails$onCreate$1$1$1.openDashboardApp(taskdetails);
            default:
                return Taskdetails$onCreate$1$1$1.returnToThirdPartyApp(taskdetails);
        }
    }
}
