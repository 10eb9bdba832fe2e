/*
 * Serves six focus and text-change callbacks for the new-task form's title, amount and description
 * fields from one class. Each instance keeps four states and an index. invoke() forwards all four
 * states, in constructor order, plus the event object to the chosen static body and returns its
 * result.
 */
package com.solravia.mfbtask.addTaskView;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;

import unnamed.jb0;

// Shared focus and text-change lambda over four states; index selects which lambda body runs.
public final class FocusStateListener implements jb0 {
    public final int index;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;

    /**
     * Each state is forwarded by position, so swapping two arguments here swaps them in every
     * callee.
     */
    public FocusStateListener(MutableState state1, MutableState state2, MutableState state3, MutableState state4, int index) {
        this.index = index;
        this.firstState = state1;
        this.secondState = state2;
        this.thirdState = state3;
        this.fourthState = state4;
    }

    @Override
    public final Object invoke(Object obj) {
        // Indices 0, 3 and 5 take a FocusState, and 1, 2 and 4 take a String. The default branch
        // also catches any index above 5 or below 0 and treats the argument as a FocusState, so
        // index 6 with a String argument throws ClassCastException.
        switch (index) {
            case 0:
                return com.solravia.mfbtask.addTaskView.CreateNewTaskKt$NewTask$8$2$1$1.onTitleFocusChanged(firstState, secondState, thirdState, fourthState, (FocusState) obj);
            case 1:
                return com.solravia.mfbtask.addTaskView.CreateNewTaskKt$NewTask$8$2$1$1.onTitleChanged(firstState, secondState, thirdState, fourthState, (String) obj);
            case 2:
                return com.solravia.mfbtask.addTaskView.CreateNewTaskKt$NewTask$8$2$1$1.onAmountChanged(firstState, secondState, thirdState, fourthState, (String) obj);
            case 3:
                return com.solravia.mfbtask.addTaskView.CreateNewTaskKt$NewTask$8$2$1$1.onAmountFocusChanged(firstState, secondState, thirdState, fourthState, (FocusState) obj);
            case 4:
                return com.solravia.mfbtask.addTaskView.CreateNewTaskKt$NewTask$8$2$1$1.onDescriptionChanged(firstState, secondState, thirdState, fourthState, (String) obj);
            default:
                return com.solravia.mfbtask.addTaskView.CreateNewTaskKt$NewTask$8$2$1$1.onDescriptionFocusChanged(firstState, secondState, thirdState, fourthState, (FocusState) obj);
        }
    }
}
