/*
 * Wraps capture-free no-argument bodies of the confirm and new-task screens, such as dismiss and
 * icon-click actions, in one class whose body is chosen by index.
 */
package com.solravia.mfbtask.addTaskView;

import unnamed.hb0;

// Shared no-argument lambda without captures; index selects which lambda body runs.
public final class TaskFactorySupplier implements hb0 {
    public final int index;

    public TaskFactorySupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Only 0, 1 and 2 are matched, so any other index runs the new-task icon-click body.
        switch (index) {
            case 0:
                return com.solravia.mfbtask.addTaskView.ConfirmTaskKt$ConfirmTask$10.dismissAction();
            case 1:
                return com.solravia.mfbtask.addTaskView.ConfirmTaskKt$ConfirmTask$10$1$1$1$1.onSheetDismiss();
            case 2:
                return com.solravia.mfbtask.addTaskView.ConfirmTaskKt$ConfirmTask$9.onIconClick();
            default:
                return com.solravia.mfbtask.addTaskView.CreateNewTaskKt$NewTask$7.onIconClick();
        }
    }
}
