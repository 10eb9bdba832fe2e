/*
 * Stores a Context and, on invoke, forwards it either to a dashboard handler or to a child-goals
 * handler, depending on kind.
 */
package com.solravia.parentmodule.View.Dashboard;

import android.app.Activity;
import android.content.Context;

import unnamed.NoArgSupplier;

public final class DashboardContextAction implements NoArgSupplier {
    public final Context context;
    public final int kind;

    public DashboardContextAction(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Object result;
        // Case 0 casts the context to Activity, so kind 0 needs an Activity context or invoke
        // throws ClassCastException. Other kinds accept any Context.
        switch (this.kind) {
            case 0:
                result = DashboardKt$RenderDashboardComponents$12$2$1$1$3.onActivityClick((Activity) this.context);
                break;
            default:
                result = ViewChildGoalsKt$ViewChildGoals$10$1$1$2.onContextClick(this.context);
                break;
        }
        return result;
    }
}
