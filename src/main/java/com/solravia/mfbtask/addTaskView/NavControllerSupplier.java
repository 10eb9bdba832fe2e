/*
 * Turns one stored object into a no-argument callback for back navigation, navigation to a new
 * task, or a focus request. The index picks both the body and the type the object is cast to.
 */
package com.solravia.mfbtask.addTaskView;

import androidx.compose.ui.focus.FocusRequester;
import androidx.navigation.NavHostController;

import unnamed.hb0;

// Shared no-argument lambda over one capture; index selects which lambda body runs.
public final class NavControllerSupplier implements hb0 {
    public final int index;
    public final Object arg;

    /**
     * Indices 0 to 2 require a NavHostController and any other index requires a FocusRequester, so
     * index 3 given a controller throws ClassCastException on invoke().
     */
    public NavControllerSupplier(Object obj, int index) {
        this.index = index;
        this.arg = obj;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return com.solravia.mfbtask.addTaskView.ConfirmTaskKt$ConfirmTask$9.navigateBack((NavHostController) arg);
            case 1:
                return com.solravia.mfbtask.addTaskView.CreateNewTaskKt$NewTask$7.navigateBack((NavHostController) arg);
            case 2:
                return com.solravia.mfbtask.addTaskView.CreateTaskKt$CreateTask$4$1$1$1.navigateToNewTask((NavHostController) arg);
            default:
                return com.solravia.mfbtask.addTaskView.CreateNewTaskKt$NewTask$8$2$1$1.requestFocus((FocusRequester) arg);
        }
    }
}
