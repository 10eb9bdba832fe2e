/*
 * Stateless action in which each invoke returns whatever createInitialState of one of four
 * handlers yields. Kind selects the handler, and nothing is cached between calls.
 */
package com.solravia.parentmodule.View.Dashboard;

import unnamed.NoArgSupplier;

public final class DashboardInitAction implements NoArgSupplier {
    public final int kind;

    public DashboardInitAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        Object result;
        // Kinds 0 and 1 use two dashboard handlers and 2 uses a child-goals handler. Kind 3, and
        // any other value including negatives, uses the second child-goals handler.
        switch (this.kind) {
            case 0:
                result = DashboardKt$RenderDashboardComponents$12$1$1$2.createInitialState();
                break;
            case 1:
                result = DashboardKt$RenderDashboardComponents$12$2$1$1$3.createInitialState();
                break;
            case 2:
                result = ViewChildGoalsKt$ViewChildGoals$10$1$1$2.createInitialState();
                break;
            default:
                result = ViewChildGoalsKt$ViewChildGoals$10$2$1$1$3.createInitialState();
                break;
        }
        return result;
    }
}
