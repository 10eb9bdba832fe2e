/*
 * Captures a boolean flag and passes it, with the incoming SemanticsPropertyReceiver, to one of
 * two semantics setters chosen by kind.
 */
package com.solravia.parentmodule.View.pCard;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import unnamed.Function1;

public final class LimitSemanticsCallback implements Function1 {
    public final int kind;
    public final boolean flag;

    public LimitSemanticsCallback(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only kind 0 reaches setUpdateButtonDescription; every other kind reaches
        // cancelButtonSemantics.
        switch (kind) {
            case 0:
                return ManageLimitKt$ManageLimit$5.setUpdateButtonDescription(flag, (SemanticsPropertyReceiver)obj);
            default:
                return ManageLimitKt$ManageLimit$5$1$3$4.cancelButtonSemantics(flag, (SemanticsPropertyReceiver)obj);
        }
    }
}
