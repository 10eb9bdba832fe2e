/*
 * Supplies the next and submit click actions of the new-task form. Both receive the navigation
 * controller, the BooleanWrapper and the three states stored by the constructor, and they differ
 * only in the body the index selects.
 */
package com.solravia.mfbtask.addTaskView;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import unnamed.BooleanWrapper;
import unnamed.hb0;

// Shared click lambda over navigation and form state; index selects which lambda body runs.
public final class NavigationClickHandler implements hb0 {
    public final int index;
    public final NavHostController controller;
    public final BooleanWrapper callback;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    /**
     * The three states are kept and forwarded in parameter order as first, second and third, so
     * callers must pass them in the order the bodies expect.
     */
    public NavigationClickHandler(NavHostController controller, BooleanWrapper callback, MutableState startDate, MutableState originalStartDate, MutableState originalEndDate, int index) {
        this.index = index;
        this.controller = controller;
        this.callback = callback;
        this.firstState = startDate;
        this.secondState = originalStartDate;
        this.thirdState = originalEndDate;
    }

    @Override
    public final Object invoke() {
        // Case 1 shares the default branch, so index 0 runs the next-click body and every other
        // value, 1 or not, runs the submit body.
        switch (index) {
            case 0:
                return com.solravia.mfbtask.addTaskView.CreateNewTaskKt$NewTask$8$2$1$1.onNextClick(controller, callback, firstState, secondState, thirdState);
            case 1:
            default:
                return com.solravia.mfbtask.addTaskView.CreateNewTaskKt$NewTask$8$2$1$1.onSubmitClick(controller, callback, firstState, secondState, thirdState);
        }
    }
}
