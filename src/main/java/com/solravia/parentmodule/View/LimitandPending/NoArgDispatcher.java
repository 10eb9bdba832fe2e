/*
 * Carries no captured data, only a selector. invoke() calls one of three argument-free handlers:
 * the dashboard's noAction, or a dismiss handler for task details or top-up.
 */
package com.solravia.parentmodule.View.LimitandPending;

import unnamed.NoArgSupplier;

public final class NoArgDispatcher implements NoArgSupplier {
    // Selects which lambda body invoke() runs.
    public final int classId;

    public NoArgDispatcher(int p) {
		this.classId = p;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return EarningsDashboard$onCreate$1$1$1.noAction();
            case 1:
                return TaskDetailsKt$RenderComponentsTaskdetails$21.onDismiss();
            // Values other than 0 and 1 dismiss through the top-up handler.
            default:
                return TopUpSuccessKt$TopUpSuccess$3.onDismiss();
        }
    }
}
