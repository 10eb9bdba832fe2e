/*
 * Chains one no-argument callback to another: invoke() gives the stored NoArgSupplier to one of
 * five click handlers, each receiving it as its only argument. The selector picks the handler,
 * covering the earnings dashboard, the task list and the request status screen.
 */
package com.solravia.parentmodule.View.LimitandPending;

import unnamed.NoArgSupplier;

public final class NestedSupplier implements NoArgSupplier {
    // Selects which lambda body invoke() runs.
    public final int classId;
    public final NoArgSupplier supplier;

    public NestedSupplier(NoArgSupplier n, int p) {
		this.supplier = n;
		this.classId = p;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return EarningsDashboardKt$EarningsDashboardCompose$3.onClick(this.supplier);
            case 1:
                return EarningsandTaskListKt$RenderComponentsList$2.onClick(this.supplier);
            case 2:
                return RequestStatusScreenKt$RenderDeviceRegistration$4.onApproveClick(this.supplier);
            case 3:
                return RequestStatusScreenKt$RenderDeviceRegistration$4.onDeclineClick(this.supplier);
            // Selector 4 and any unlisted value run the back-click handler.
            default:
                return RequestStatusScreenKt$RenderDeviceRegistration$5.onBackClick(this.supplier);
        }
    }
}
