/*
 * Pairs a checked MutableState with an id. For id 0, invoke() applies checked-state semantics to a
 * SemanticsPropertyReceiver argument. For any other id, it passes the state and the unboxed
 * Boolean argument to setChecked, so a null argument there throws NullPointerException.
 */
package com.solravia.parentmodule.View.earnings;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import unnamed.jb0;

public final class EarningsStateAction implements jb0 {
    public final MutableState checked;
    // Selects which lambda body invoke() runs
    public final int id;

    public EarningsStateAction(int i, MutableState mutableState) {
        this.id = i;
        this.checked = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return EarningsDashboardKt$EarningsDashboardParent$11$1$1$2.applyCheckedSemantics(this.checked, (SemanticsPropertyReceiver) obj);
            default:
                return EarningsDashboardKt$EarningsDashboardParent$11$2$1$1$2.setChecked(this.checked, ((Boolean) obj).booleanValue());
        }
    }
}
