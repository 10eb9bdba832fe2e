/*
 * Wraps a single Compose MutableState so it can be changed through a no-argument callback. The
 * selector picks one of seven handlers spread over two screens' helper classes, and every handler
 * receives the same state reference. Instances built on one state therefore act on the same
 * object, so a change made through one is seen through the others.
 */
package com.solravia.parentmodule.View.LimitandPending;

import androidx.compose.runtime.MutableState;

import unnamed.NoArgSupplier;

public final class MutableStateSupplier implements NoArgSupplier {
    // Selects which lambda body invoke() runs.
    public final int classId;
    public final MutableState state;

    public MutableStateSupplier(int p, MutableState m) {
		this.classId = p;
		this.state = m;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return EarningsandTaskListKt$RenderComponentsList$2.toggleState(this.state);
            case 1:
                return EarningsandTaskListKt$RenderComponentsList$2.resetState(this.state);
            case 2:
                return TaskDetailsKt$RenderComponentsTaskdetails$20.openPreview(this.state);
            case 3:
                return TaskDetailsKt$RenderComponentsTaskdetails$21.openDialog(this.state);
            case 4:
                return TaskDetailsKt$RenderComponentsTaskdetails$21.closeDialog(this.state);
            case 5:
                return TaskDetailsKt$RenderComponentsTaskdetails$21.toggleState(this.state);
            // Selector 6 and any out-of-range value clear the state.
            default:
                return TaskDetailsKt$RenderComponentsTaskdetails$21.clearState(this.state);
        }
    }
}
