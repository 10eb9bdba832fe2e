/*
 * Takes one incoming value plus two values captured at construction and hands all three to one of
 * seven static screen helpers picked by caseIndex, returning that helper's result. The captured
 * pair is stored as Object and cast per case, so one class serves dashboard, task-list and
 * pending-approval helpers that take different capture types.
 */
package com.solravia.mfbearnings.View.parent_earnings;

import android.app.Activity;

import androidx.compose.runtime.MutableState;

import com.solravia.mfbearnings.Model.PendingTask;
import com.solravia.mfbearnings.Model.TaskModel;

import unnamed.CapturedRef;
import unnamed.Function1;
import unnamed.NoArgSupplier;
import unnamed.SerializableValueHolder;

// Shared lambda class; caseIndex picks which callback runs and how the captured values are cast.
public final class CapturedStringHandler implements Function1 {
    public final int caseIndex;
    public final Object firstCaptured;
    public final Object secondCaptured;

    public CapturedStringHandler(int caseIndex, Object firstCaptured, Object secondCaptured) {
        this.caseIndex = caseIndex;
        this.firstCaptured = firstCaptured;
        this.secondCaptured = secondCaptured;
    }

    @Override
    public final Object invoke(Object value) {
        switch (caseIndex) {
            // A null value passes through the String cast unchanged and reaches the helper as
            // null.
            case 0:
                return EarningsDashboard$onCreate$1$1$1.onChildSelected((CapturedRef) firstCaptured, (EarningsDashboard) secondCaptured, (String) value);
            case 1:
                // Unlike the other cases, the incoming value here is an Integer unboxed to int, so
                // a null value throws NullPointerException and a String throws ClassCastException.
                return EarningsDashboardKt$EarningsDashboardCompose$1.onTabSelected((Activity) firstCaptured, (MutableState) secondCaptured, ((Integer) value).intValue());
            case 2:
                return EarningsDashboardKt$EarningsDashboardCompose$2.onStatusSelected((Function1) firstCaptured, (MutableState) secondCaptured, (String) value);
            case 3:
                return EarningsandTaskListKt$RenderComponentsList$3.onTaskFilterChanged((MutableState) firstCaptured, (MutableState) secondCaptured, (String) value);
            case 4:
                return EarningsandTaskListKt$RenderComponentsList$3.onTaskItemClick((TaskModel) firstCaptured, (NoArgSupplier) secondCaptured, (String) value);
            case 5:
                return PendingForApproval$onCreate$1$1.openTaskDetails((PendingForApproval) firstCaptured, (SerializableValueHolder) secondCaptured, (String) value);
            // Any index from 6 upward, or below 0, lands here and expects a PendingTask and a
            // Function1.
            default:
                return PendingForApprovalKt$PendingApproval$4.handleTaskClick((PendingTask) firstCaptured, (Function1) secondCaptured, (String) value);
        }
    }
}
