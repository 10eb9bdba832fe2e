/*
 * Bundles three no-argument callbacks of the task confirmation and creation screens into one
 * class. The constructor stores a selector, one state and one extra object, and invoke() forwards
 * both objects to the static body the selector picks and returns its result.
 */
package com.solravia.mfbtask.addTaskView;

import android.app.Activity;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import java.util.List;

import unnamed.hb0;

// Shared no-argument lambda over a state and one extra capture; index selects which lambda body runs.
public final class ActivityLauncherSupplier implements hb0 {
    public final int index;
    public final Object extra;
    public final MutableState firstState;

    /**
     * The extra object's runtime type must match the index: an Activity for 0, a List for 1, and a
     * ManagedActivityResultLauncher for any other value. A mismatch makes the cast in invoke()
     * throw ClassCastException.
     */
    public ActivityLauncherSupplier(int index, MutableState mutableState, Object extra) {
        this.index = index;
        this.extra = extra;
        this.firstState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return com.solravia.mfbtask.addTaskView.ConfirmTaskKt$ConfirmTask$10$1$1$1$1$4.handleConfirmClick((Activity) extra, firstState);
            case 1:
                return com.solravia.mfbtask.addTaskView.CreateNewTaskKt$NewTask$8$2$1$1.selectFromList((List) extra, firstState);
            default:
                return com.solravia.mfbtask.addTaskView.CreateNewTaskKt$NewTask$8$4.launchPicker((ManagedActivityResultLauncher) extra, firstState);
        }
    }
}
