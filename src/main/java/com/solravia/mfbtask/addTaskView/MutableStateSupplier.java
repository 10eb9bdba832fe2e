/*
 * Holds one state and an index, and on invoke() passes that state to one of four bodies of the
 * new-task screen: two toggles, a field clear and a picker dismissal.
 */
package com.solravia.mfbtask.addTaskView;

import androidx.compose.runtime.MutableState;

import unnamed.hb0;

// Shared no-argument lambda over one state; index selects which lambda body runs.
public final class MutableStateSupplier implements hb0 {
    public final int index;
    public final MutableState state;

    public MutableStateSupplier(int index, MutableState mutableState) {
        this.index = index;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Only 0, 1 and 2 are matched explicitly, so any other index, such as 3 or -1, dismisses
        // the picker.
        switch (index) {
            case 0:
                return com.solravia.mfbtask.addTaskView.CreateNewTaskKt$NewTask$8.toggleVisibility(state);
            case 1:
                return com.solravia.mfbtask.addTaskView.CreateNewTaskKt$NewTask$8$2$1$1.toggleState(state);
            case 2:
                return com.solravia.mfbtask.addTaskView.CreateNewTaskKt$NewTask$8$2$1$1$3$5$1$3.clearField(state);
            default:
                return com.solravia.mfbtask.addTaskView.CreateNewTaskKt$NewTask$8$4.dismissPicker(state);
        }
    }
}
