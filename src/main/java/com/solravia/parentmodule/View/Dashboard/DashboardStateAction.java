/*
 * One-argument action that couples a single MutableState with either a semantics setter or an
 * open-state change handler. Kinds 0 and 2 expect a SemanticsPropertyReceiver argument. Kind 1 and
 * every other value expect a Boolean.
 */
package com.solravia.parentmodule.View.Dashboard;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import unnamed.SingleArgFunction;

public final class DashboardStateAction implements SingleArgFunction {
    public final MutableState isOpenState;
    public final int kind;

    /**
     * Kind comes first, then the state shared by every branch.
     */
    public DashboardStateAction(int i, MutableState mutableState) {
        this.kind = i;
        this.isOpenState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        switch (this.kind) {
            case 0:
                result = DashboardKt$RenderDashboardComponents$12$1$1$2.applyStateSemantics(this.isOpenState, (SemanticsPropertyReceiver) obj);
                break;
            case 1:
                // The argument is unboxed, so a null throws NullPointerException and a non-Boolean
                // throws ClassCastException. The same applies to the default branch.
                result = DashboardKt$RenderDashboardComponents$12$2$1$1$2.onOpenChanged(this.isOpenState, ((Boolean) obj).booleanValue());
                break;
            case 2:
                result = ViewChildGoalsKt$ViewChildGoals$10$1$1$2.applyStateSemantics(this.isOpenState, (SemanticsPropertyReceiver) obj);
                break;
            default:
                result = ViewChildGoalsKt$ViewChildGoals$10$2$1$1$2.onOpenChanged(this.isOpenState, ((Boolean) obj).booleanValue());
                break;
        }
        return result;
    }
}
