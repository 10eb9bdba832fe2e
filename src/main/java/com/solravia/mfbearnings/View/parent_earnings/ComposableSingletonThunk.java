/*
 * Captures nothing but an index and, when invoked, calls one of eight argument-less static helpers
 * spread over several screen classes, returning the helper's result.
 */
package com.solravia.mfbearnings.View.parent_earnings;

import unnamed.NoArgSupplier;

// Shared lambda class; caseIndex picks which callback runs.
public final class ComposableSingletonThunk implements NoArgSupplier {
    public final int caseIndex;

    /**
     * Because no other state is captured, two instances with the same index behave identically.
     */
    public ComposableSingletonThunk(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return ComposableSingletons$AuthenticationOTPKt$2.emptyAction();
            case 1:
                return ComposableSingletons$EarningsDashboardKt$1.emptyAction();
            case 2:
                return ComposableSingletons$EarningsDashboardKt$1.emptyDismissAction();
            case 3:
                return ComposableSingletons$TaskDetailsKt$2.emptyAction();
            case 4:
                return EarningsandTaskList$onCreate$1$1$1.ignoreEvent();
            case 5:
                return TaskDetailsKt$RenderComponentsTaskdetails$13.emptyCallbackB();
            case 6:
                return TaskDetailsKt$RenderComponentsTaskdetails$13.emptyCallbackA();
            // Index 7 and every value outside 0 to 6 fall through to emptyCallbackC.
            default:
                return TaskDetailsKt$RenderComponentsTaskdetails$13.emptyCallbackC();
        }
    }
}
