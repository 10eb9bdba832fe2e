/*
 * One-argument function that takes a String and hands it, together with the stored callback and
 * MutableState, to a submit or value-change handler chosen by the selector. The callback is held
 * as a FunctionDelegate and cast to whatever the case needs.
 */
package com.solravia.parentmodule.View.LimitandPending;

import androidx.compose.runtime.MutableState;

import unnamed.FunctionDelegate;
import unnamed.Function1;
import unnamed.NoArgSupplier;

public final class StringStateFunction implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int classId;
    /**
     * For selectors 0 to 2 this must be a NoArgSupplier, and for the default case a Function1, or
     * invoke() throws ClassCastException.
     */
    public final FunctionDelegate callback;
    public final MutableState state;

    public StringStateFunction(FunctionDelegate n, MutableState m, int p) {
		this.classId = p;
		this.callback = n;
		this.state = m;
    }

    @Override
    public final Object invoke(Object p6) {
        switch (this.classId) {
            case 0:
                return EarningsandTaskListKt$RenderComponentsList$2.onTextSubmitted((NoArgSupplier) this.callback, this.state, (String) p6);
            case 1:
                return EarningsandTaskListKt$RenderComponentsList$2.onOptionSubmitted((NoArgSupplier) this.callback, this.state, (String) p6);
            case 2:
                return EarningsandTaskListKt$RenderComponentsList$2.onValueSubmitted((NoArgSupplier) this.callback, this.state, (String) p6);
            // Selector 3 and any out-of-range value reach the dashboard value-change handler.
            default:
                return EarningsDashboardKt$EarningsDashboardCompose$3.onValueChange((Function1) this.callback, this.state, (String) p6);
        }
    }
}
