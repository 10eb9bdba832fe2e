/*
 * Holds a MainActivity and, on invoke, passes it to one of two dashboard activity-click handlers
 * picked by kind.
 */
package com.solravia.parentmodule.View.Dashboard;

import com.solravia.parentmodule.View.MainActivity;

import unnamed.NoArgSupplier;

public final class DashboardActivityAction implements NoArgSupplier {
    public final MainActivity activity;
    public final int kind;

    public DashboardActivityAction(MainActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Object result;
        // Kind 0 uses the first handler. Any other value uses the second handler, so an unexpected
        // kind still runs a click.
        switch (this.kind) {
            case 0:
                result = DashboardKt$RenderDashboardComponents$12$1$1$2.onActivityClick(this.activity);
                break;
            default:
                result = DashboardKt$RenderDashboardComponents$12$2$1$1$1.onActivityClick(this.activity);
                break;
        }
        return result;
    }
}
