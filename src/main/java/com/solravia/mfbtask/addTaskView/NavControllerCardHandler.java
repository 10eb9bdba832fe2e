/*
 * Combines a semantics callback and a card-click callback of the task screens in one class. Its
 * single capture is typed loosely as Object and cast separately in each branch.
 */
package com.solravia.mfbtask.addTaskView;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.navigation.NavHostController;

import com.example.mdbcommon.customComponents.CardwithTextNew;

import unnamed.jb0;

// Shared one-argument lambda over one capture; index selects which lambda body runs.
public final class NavControllerCardHandler implements jb0 {
    public final int index;
    public final Object arg;

    /**
     * Pass a MutableState with index 0 and a NavHostController with any other index. A mismatch
     * only shows up as a ClassCastException when invoke() runs.
     */
    public NavControllerCardHandler(Object arg, int index) {
        this.index = index;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 expects a SemanticsPropertyReceiver argument, and the default branch expects a
        // CardwithTextNew.
        switch (index) {
            case 0:
                return com.solravia.mfbtask.addTaskView.CreateNewTaskKt$NewTask$8$2$1$1.toggleSemantics(
                        (MutableState) arg,
                        (SemanticsPropertyReceiver) obj
                );
            default:
                return com.solravia.mfbtask.addTaskView.CreateTaskKt$CreateTask$4$1$1$1.onTaskCardClick(
                        (NavHostController) arg,
                        (CardwithTextNew) obj
                );
        }
    }
}
