/*
 * Adapts a four-argument ComposableContent call into one of six item-click handlers. Each handler
 * receives the stored NoArgSupplier followed by the four arguments cast to String. The selector
 * chosen at construction decides which handler runs, and the supplier is passed through unchanged
 * for the handler to use.
 */
package com.solravia.parentmodule.View.LimitandPending;

import unnamed.ComposableContent;
import unnamed.NoArgSupplier;

public final class FourStringFunction implements ComposableContent {
    // Selects which lambda body invoke() runs.
    public final int classId;
    public final NoArgSupplier supplier;

    public FourStringFunction(NoArgSupplier n, int p) {
		this.classId = p;
		this.supplier = n;
    }

    @Override
    public final Object invoke(Object p8, Object p9, Object p10, Object p11) {
        switch (this.classId) {
            case 0:
                return PendingForApprovalKt$PendingApproval$2$3$11.onItemClick(this.supplier, (String) p8, (String) p9, (String) p10, (String) p11);
            case 1:
                return PendingForApprovalKt$PendingApproval$2$3$14.onItemClick(this.supplier, (String) p8, (String) p9, (String) p10, (String) p11);
            case 2:
                return PendingForApprovalKt$PendingApproval$2$3$16.onItemClick(this.supplier, (String) p8, (String) p9, (String) p10, (String) p11);
            case 3:
                return PendingForApprovalKt$PendingApproval$2$3$4.onItemClick(this.supplier, (String) p8, (String) p9, (String) p10, (String) p11);
            case 4:
                return PendingForApprovalKt$PendingApproval$2$3$6.onItemClick(this.supplier, (String) p8, (String) p9, (String) p10, (String) p11);
            // Selector 5 and every value outside 0 to 4 reach this handler.
            default:
                return PendingForApprovalKt$PendingApproval$2$3$9.onItemClick(this.supplier, (String) p8, (String) p9, (String) p10, (String) p11);
        }
    }
}
