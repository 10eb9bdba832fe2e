/*
 * Bundles two no-argument callbacks in one class: the index given to the constructor picks which
 * static method invoke calls, and that method's result is returned unchanged.
 */
package com.solravia.mfbtask.manageLimitsEpic.ML_UI;

import unnamed.NoArgSupplier;

public final class LimitsNoArgAction implements NoArgSupplier {
    public final int index;

    public LimitsNoArgAction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return AlTransacationLimitsKt$AlTransactionLimits$3.noOp();
            // Every index except 0, negatives included, reaches emptyAction.
            default:
                return ManageLimitsKt$ManageLimits$2.emptyAction();
        }
    }
}
