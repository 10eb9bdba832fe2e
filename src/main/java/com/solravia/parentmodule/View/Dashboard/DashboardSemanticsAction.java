/*
 * Stateless semantics callback that casts its argument to SemanticsPropertyReceiver. It passes the
 * receiver to one of five applySemantics handlers: two from the dashboard and three from child
 * goals.
 */
package com.solravia.parentmodule.View.Dashboard;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import unnamed.SingleArgFunction;

public final class DashboardSemanticsAction implements SingleArgFunction {
    public final int kind;

    public DashboardSemanticsAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        // Kinds 0 and 1 go to dashboard handlers and 2 and 3 to child-goals handlers. Any other
        // value goes to the last child-goals handler. Every branch casts the same way, so a wrong
        // receiver type fails whatever the kind.
        switch (this.kind) {
            case 0:
                result = DashboardKt$RenderDashboardComponents$12$1$1.applySemantics((SemanticsPropertyReceiver) obj);
                break;
            case 1:
                result = DashboardKt$RenderDashboardComponents$12$1$1$2.applySemantics((SemanticsPropertyReceiver) obj);
                break;
            case 2:
                result = ViewChildGoalsKt$ViewChildGoals$10$1$1.applySemantics((SemanticsPropertyReceiver) obj);
                break;
            case 3:
                result = ViewChildGoalsKt$ViewChildGoals$10$1$1$2.applySemantics((SemanticsPropertyReceiver) obj);
                break;
            default:
                result = ViewChildGoalsKt$ViewChildGoals$10$2$1$1$1.applySemantics((SemanticsPropertyReceiver) obj);
                break;
        }
        return result;
    }
}
