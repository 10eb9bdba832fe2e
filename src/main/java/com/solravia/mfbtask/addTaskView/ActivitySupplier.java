/*
 * Routes a no-argument call to one of four activity-bound click bodies on the confirm, new-task
 * and create-task screens, chosen by the stored index and given the stored activity.
 */
package com.solravia.mfbtask.addTaskView;

import android.app.Activity;

import unnamed.hb0;

// Shared no-argument lambda over an activity; index selects which lambda body runs.
public final class ActivitySupplier implements hb0 {
    public final int index;
    public final Activity activity;

    public ActivitySupplier(Activity obj, int index) {
        this.index = index;
        this.activity = obj;
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 2 pick fixed bodies, and any other value, negative included, falls to the
        // close-click body, so index 3 and index 99 behave alike.
        switch (index) {
            case 0:
                return com.solravia.mfbtask.addTaskView.ConfirmTaskKt$ConfirmTask$10$1$1$1$1.handleActivityClick(activity);
            case 1:
                return com.solravia.mfbtask.addTaskView.CreateNewTaskKt$NewTask$8$2$1$1.onActivityClick(activity);
            case 2:
                return com.solravia.mfbtask.addTaskView.CreateTaskKt$CreateTask$3.onBackClick(activity);
            default:
                return com.solravia.mfbtask.addTaskView.CreateTaskKt$CreateTask$3.onCloseClick(activity);
        }
    }
}
