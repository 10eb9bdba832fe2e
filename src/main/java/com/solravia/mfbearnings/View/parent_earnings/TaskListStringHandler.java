/*
 * Combines a captured NoArgSupplier and MutableState with an incoming String and passes all three
 * to one of two static task-list helpers, returning the helper's result.
 */
package com.solravia.mfbearnings.View.parent_earnings;

import androidx.compose.runtime.MutableState;

import unnamed.Function1;
import unnamed.NoArgSupplier;

// Shared lambda class; caseIndex picks which callback runs.
public final class TaskListStringHandler implements Function1 {
    public final int caseIndex;
    public final NoArgSupplier action;
    public final MutableState state;

    public TaskListStringHandler(NoArgSupplier action, MutableState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        // Only 0 reaches onTaskPicked; every other value reaches the
        // EarningsandTaskListKt$RenderComponentsList$3$1$14 handler.
        int caseIndex = this.caseIndex;
        switch (caseIndex) {
            case 0:
                return EarningsandTaskListKt$RenderComponentsList$3.onTaskPicked(action, state, (String) value);
            default:
                return EarningsandTaskListKt$RenderComponentsList$3$1$14.handleTaskClick(action, state, (String) value);
        }
    }
}
