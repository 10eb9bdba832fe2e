/*
 * Implements a one-argument function whose behaviour depends on a selector and a single stored
 * Object. For selectors 0 to 8 the stored Object is treated as a MutableState, and the call
 * argument as an Integer or String, or as a SemanticsPropertyReceiver for selector 7. The default
 * case treats the stored Object as an EarningsDashboard. Because the field is untyped, the
 * constructor accepts anything, and a mismatch only shows up as a ClassCastException when invoke()
 * runs.
 */
package com.solravia.parentmodule.View.LimitandPending;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import unnamed.Function1;

public final class ObjectArgFunction implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int classId;
    /**
     * Must match the type the selected case expects: a MutableState for 0 to 8, an
     * EarningsDashboard otherwise.
     */
    public final Object argument;

    public ObjectArgFunction(Object a, int p) {
		this.classId = p;
		this.argument = a;
    }

    @Override
    public final Object invoke(Object p5) {
        switch (this.classId) {
            // The argument order differs here: the Integer comes first and the state second,
            // unlike cases 1 to 8.
            case 0:
                return EarningsDashboardKt$EarningsDashboardCompose$2.onIndexSelected((Integer) p5, (MutableState) this.argument);
            case 1:
                return EarningsandTaskListKt$RenderComponentsList$2.selectText((MutableState) this.argument, (String) p5);
            case 2:
                return EarningsandTaskListKt$RenderComponentsList$2.selectOption((MutableState) this.argument, (String) p5);
            case 3:
                return EarningsandTaskListKt$RenderComponentsList$2.selectValue((MutableState) this.argument, (String) p5);
            case 4:
                return PendingForApprovalKt$PendingApproval$2.selectText((MutableState) this.argument, (String) p5);
            case 5:
                return PendingForApprovalKt$PendingApproval$2.selectOption((MutableState) this.argument, (String) p5);
            case 6:
                return PendingForApprovalKt$PendingApproval$2.selectValue((MutableState) this.argument, (String) p5);
            case 7:
                return PendingForApprovalKt$PendingApproval$2.stateSemantics((MutableState) this.argument, (SemanticsPropertyReceiver) p5);
            case 8:
                return TaskDetailsKt$RenderComponentsTaskdetails$21.onTextChange((MutableState) this.argument, (String) p5);
            // Selector 9 and any value outside 0 to 8 land here, so a MutableState stored with an
            // out-of-range selector fails the cast.
            default:
                return EarningsDashboard$onCreate$1$1$1.onItemClick((EarningsDashboard) this.argument, (String) p5);
        }
    }
}
