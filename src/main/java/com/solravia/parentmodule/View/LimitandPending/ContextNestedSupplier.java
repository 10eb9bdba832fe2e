/*
 * Bundles a Context and an inner NoArgSupplier with an integer selector, so one object can stand
 * for three different no-argument actions. invoke() passes both stored values to the confirm,
 * cancel or close handler that the selector picks.
 */
package com.solravia.parentmodule.View.LimitandPending;

import android.content.Context;

import unnamed.NoArgSupplier;

public final class ContextNestedSupplier implements NoArgSupplier {
    // Selects which lambda body invoke() runs.
    public final int classId;
    public final Context context;
    public final NoArgSupplier supplier;

    public ContextNestedSupplier(Context c, NoArgSupplier n, int p) {
		this.classId = p;
		this.context = c;
		this.supplier = n;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return TaskDetailsKt$RenderComponentsTaskdetails$19.onConfirmClick(this.context, this.supplier);
            case 1:
                return TaskDetailsKt$RenderComponentsTaskdetails$19.onCancelClick(this.context, this.supplier);
            // Any selector other than 0 or 1, including negative values, runs the close handler.
            default:
                return TaskDetailsKt$RenderComponentsTaskdetails$19.onCloseClick(this.context, this.supplier);
        }
    }
}
