/*
 * Holds a Context and a Compose MutableState and, when invoked with no arguments, hands both to
 * either the approve or the decline handler, depending on the selector fixed at construction.
 */
package com.solravia.parentmodule.View.LimitandPending;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import unnamed.NoArgSupplier;

public final class ContextStateSupplier implements NoArgSupplier {
    // Selects which lambda body invoke() runs.
    public final int classId;
    public final Context context;
    public final MutableState state;

    public ContextStateSupplier(Context c, MutableState m, int p) {
		this.classId = p;
		this.context = c;
		this.state = m;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return TaskDetailsKt$RenderComponentsTaskdetails$21.onApprove(this.context, this.state);
            // Only 0 picks approve; every other value, such as 1 or -1, runs decline.
            default:
                return TaskDetailsKt$RenderComponentsTaskdetails$21.onDecline(this.context, this.state);
        }
    }
}
