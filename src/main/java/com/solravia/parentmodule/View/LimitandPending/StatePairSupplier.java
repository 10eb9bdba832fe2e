/*
 * Pairs a MutableState with a second object that is either another MutableState or a
 * NoArgSupplier, and forwards both to one of three handlers. The constructor used fixes the second
 * object's type, so it must agree with the selector.
 */
package com.solravia.parentmodule.View.LimitandPending;

import androidx.compose.runtime.MutableState;

import unnamed.NoArgSupplier;

public final class StatePairSupplier implements NoArgSupplier {
    // Selects which lambda body invoke() runs.
    public final int classId;
    public final MutableState state;
    public final Object supplier;

    /**
     * Always sets selector 2, so the stored supplier reaches onConfirm as a NoArgSupplier.
     */
    public StatePairSupplier(NoArgSupplier n, MutableState m) {
		this.classId = 2;
		this.supplier = n;
		this.state = m;
    }

    /**
     * Works with selectors 0 and 1; any other value sends a MutableState to the default case,
     * where it fails the NoArgSupplier cast.
     */
    public StatePairSupplier(MutableState m1, MutableState m2, int p) {
		this.classId = p;
		this.state = m1;
		this.supplier = m2;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return TaskDetailsKt$RenderComponentsTaskdetails$20.updatePreview(this.state, (MutableState) this.supplier);
            case 1:
                return TaskDetailsKt$RenderComponentsTaskdetails$21.updateStates(this.state, (MutableState) this.supplier);
            // onConfirm takes the supplier first and the state second, the reverse of cases 0 and
            // 1.
            default:
                return TaskDetailsKt$RenderComponentsTaskdetails$21.onConfirm((NoArgSupplier) this.supplier, this.state);
        }
    }
}
