/*
 * Wraps seven no-argument callbacks of the limit and success screens behind one supplier type; the
 * stored index alone decides which callback invoke runs.
 */
package com.solravia.parentmodule.View.ML_UI;

import unnamed.NoArgSupplier;

/** No-argument callbacks without captured values; {@code index} picks the callback. */
public final class IndexedThunk implements NoArgSupplier {
    public final int index;

    public IndexedThunk(int index) { this.index = index; }

    @Override
    public final Object invoke() {
        // Indexes 0 to 5 map one to one; 6 and any other value fall to the last callback.
        switch (index) {
            case 0: return AlConfirmLimitsKt$AlConfirmLimits$5.doNothing();
            case 1: return AlNewLimitsKt$AlNewLimits$2.noOp();
            case 2: return AlSucessfullScreenKt$AlSuccessFullScreen$3.doNothing();
            case 3: return SmConfirmLimitsKt$SmConfirmLimits$3.doNothing();
            case 4: return SmNewLimitsKt$SmNewLimits$3.doNothing();
            case 5: return SmSucessfullScreenKt$SmSuccessFullScreen$3.noOp();
            default: return SmTransactionLimitsKt$SmTransactionLimits$2.doNothing();
        }
    }
}
