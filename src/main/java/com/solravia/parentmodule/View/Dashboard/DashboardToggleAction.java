/*
 * Holds the dim flag state and, on invoke, calls the same dashboard handler to either enable or
 * disable dimming. Kind picks the direction.
 */
package com.solravia.parentmodule.View.Dashboard;

import androidx.compose.runtime.MutableState;

import unnamed.NoArgSupplier;

public final class DashboardToggleAction implements NoArgSupplier {
    public final MutableState isDimmedState;
    public final int kind;

    public DashboardToggleAction(int i, MutableState mutableState) {
        this.kind = i;
        this.isDimmedState = mutableState;
    }

    @Override
    public final Object invoke() {
        Object result;
        // Kind 0 calls enableDim. Every other value calls disableDim.
        switch (this.kind) {
            case 0:
                result = DashboardKt$RenderDashboardComponents$12$2$1$1$3.enableDim(this.isDimmedState);
                break;
            default:
                result = DashboardKt$RenderDashboardComponents$12$2$1$1$3.disableDim(this.isDimmedState);
                break;
        }
        return result;
    }
}
