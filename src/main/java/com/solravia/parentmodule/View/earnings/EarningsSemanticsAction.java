/*
 * Single-argument action that applies accessibility semantics to the SemanticsPropertyReceiver
 * passed at call time. Id 0 uses one earnings dashboard helper and every other id uses a second
 * one; the argument is cast before either call.
 */
package com.solravia.parentmodule.View.earnings;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import unnamed.jb0;

public final class EarningsSemanticsAction implements jb0 {
    // Selects which lambda body invoke() runs
    public final int id;

    public EarningsSemanticsAction(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return EarningsDashboardKt$EarningsDashboardParent$11$1$1.applySemantics((SemanticsPropertyReceiver) obj);
            default:
                return EarningsDashboardKt$EarningsDashboardParent$11$1$1$2.applySemantics((SemanticsPropertyReceiver) obj);
        }
    }
}
