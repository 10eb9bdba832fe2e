/*
 * Adapts two one-argument callbacks of the new-task form into a single class. The constructor used
 * to build the instance decides which body invoke() runs, so no index is passed in.
 */
package com.solravia.mfbtask.addTaskView;

import androidx.compose.runtime.MutableState;

import com.example.mdbcommon.customComponents.CardwithTextNew;

import unnamed.SerializableValueHolder;
import unnamed.jb0;

// Shared one-argument lambda; the constructor used fixes which lambda body runs.
public final class CardTextHandler implements jb0 {
    public final int index;
    public final MutableState state;
    public final Object arg;

    public CardTextHandler(SerializableValueHolder arg, MutableState state) {
        this.index = 0;
        this.arg = arg;
        this.state = state;
    }

    /**
     * The fields are filled crosswise here, arg into state and state into arg, and invoke() undoes
     * this: case 1 passes state and then arg, so the callee sees the two states in constructor
     * order.
     */
    public CardTextHandler(MutableState arg, MutableState state) {
        this.index = 1;
        this.state = arg;
        this.arg = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 expects a CardwithTextNew argument and index 1 a String, and any other argument
        // type fails the cast.
        switch (index) {
            case 0:
                return com.solravia.mfbtask.addTaskView.CreateNewTaskKt$NewTask$8$2$1$1.onTaskCardSelected(
                        (SerializableValueHolder) arg,
                        state,
                        (CardwithTextNew) obj
                );
            case 1:
            default:
                return com.solravia.mfbtask.addTaskView.CreateNewTaskKt$NewTask$8$2$1$1$3$5$1.onValueChange(
                        state,
                        (MutableState) arg,
                        (String) obj
                );
        }
    }
}
