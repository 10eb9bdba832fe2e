/*
 * One-argument function with no captured state that routes its argument to one of four handlers.
 * Case 0 takes a Child, case 1 a Boolean, and the remaining cases a SemanticsPropertyReceiver for
 * the approve and decline button semantics.
 */
package com.solravia.parentmodule.View.LimitandPending;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.solravia.parentmodule.View.Dashboard.Child;

import unnamed.Function1;

public final class SingleArgDispatcher implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int classId;

    public SingleArgDispatcher(int p) {
		this.classId = p;
    }

    @Override
    public final Object invoke(Object p15) {
        switch (this.classId) {
            case 0:
                return ChildListScreenForPAKt$ChildListScreenForPA$4.childUserUid((Child) p15);
            case 1:
                return EarningsDashboardKt$EarningsDashboardCompose$2.onCheckedChange((Boolean) p15);
            case 2:
                return TaskDetailsKt$RenderComponentsTaskdetails$20.approveButtonSemantics((SemanticsPropertyReceiver) p15);
            // Selector 3 and out-of-range values set decline semantics.
            default:
                return TaskDetailsKt$RenderComponentsTaskdetails$20.declineButtonSemantics((SemanticsPropertyReceiver) p15);
        }
    }
}
