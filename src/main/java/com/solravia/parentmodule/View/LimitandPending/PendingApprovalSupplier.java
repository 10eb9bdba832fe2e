/*
 * Wraps a PendingForApproval so a no-argument callback can navigate back or finish the screen,
 * chosen by the selector.
 */
package com.solravia.parentmodule.View.LimitandPending;

import unnamed.NoArgSupplier;

public final class PendingApprovalSupplier implements NoArgSupplier {
    // Selects which lambda body invoke() runs.
    public final int classId;
    public final PendingForApproval approval;

    public PendingApprovalSupplier(PendingForApproval p, int i) {
		this.approval = p;
		this.classId = i;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return PendingForApproval$onCreate$1$1$1.navigateBack(this.approval);
            // Any selector other than 0 finishes the screen.
            default:
                return PendingForApproval$onCreate$1$1$1.finishScreen(this.approval);
        }
    }
}
