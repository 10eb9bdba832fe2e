/*
 * Collects seventeen one-argument callbacks with no captured state from the confirm, new-task and
 * create-task screens. Most attach semantics to a SemanticsPropertyReceiver, while a few react to
 * a sheet value change, a tap offset or a card click. The index fixed at construction is the only
 * state, and invoke() casts its argument to the type the chosen body needs and returns that body's
 * result.
 */
package com.solravia.mfbtask.addTaskView;

import androidx.compose.material3.SheetValue;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.example.mdbcommon.customComponents.CardwithText;

import unnamed.jb0;

// Shared one-argument lambda; index selects which lambda body runs.
public final class SemanticsDispatcher implements jb0 {
    /**
     * Selects the body. Values 0 to 15 each map to their own case, and anything else runs the
     * create-task card semantics.
     */
    public final int index;

    public SemanticsDispatcher(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument type follows the index: 2 takes a SheetValue, 7 an Offset, 13 a
        // CardwithText, and every other index a SemanticsPropertyReceiver. For example, index 7
        // with an Offset forwards it to the tap handler, while index 7 with a
        // SemanticsPropertyReceiver throws ClassCastException before any body runs.
        switch (index) {
            case 0:
                return com.solravia.mfbtask.addTaskView.ComposableSingletons$ConfirmTaskKt$5.applySemantics((SemanticsPropertyReceiver) obj);
            case 1:
                return com.solravia.mfbtask.addTaskView.ComposableSingletons$CreateNewTaskKt$6.applySemantics((SemanticsPropertyReceiver) obj);
            case 2:
                return com.solravia.mfbtask.addTaskView.ConfirmTaskKt$ConfirmTask$10$1$1$1$1.confirmSheetValueChange((SheetValue) obj);
            case 3:
                return com.solravia.mfbtask.addTaskView.ConfirmTaskKt$ConfirmTask$10$1$1$1$1$4.buttonSemantics((SemanticsPropertyReceiver) obj);
            case 4:
                return com.solravia.mfbtask.addTaskView.ConfirmTaskKt$ConfirmTask$10$1$1$1$1$4.iconSemantics((SemanticsPropertyReceiver) obj);
            case 5:
                return com.solravia.mfbtask.addTaskView.ConfirmTaskKt$ConfirmTask$9.topBarSemantics((SemanticsPropertyReceiver) obj);
            case 6:
                return com.solravia.mfbtask.addTaskView.CreateNewTaskKt$NewTask$7.topBarSemantics((SemanticsPropertyReceiver) obj);
            case 7:
                return com.solravia.mfbtask.addTaskView.CreateNewTaskKt$NewTask$8$1$1.onTap((Offset) obj);
            case 8:
                return com.solravia.mfbtask.addTaskView.CreateNewTaskKt$NewTask$8$2$1$1.titleSemantics((SemanticsPropertyReceiver) obj);
            case 9:
                return com.solravia.mfbtask.addTaskView.CreateNewTaskKt$NewTask$8$2$1$1.amountSemantics((SemanticsPropertyReceiver) obj);
            case 10:
                return com.solravia.mfbtask.addTaskView.CreateNewTaskKt$NewTask$8$2$1$1.dateSemantics((SemanticsPropertyReceiver) obj);
            case 11:
                return com.solravia.mfbtask.addTaskView.CreateNewTaskKt$NewTask$8$2$1$1.descriptionSemantics((SemanticsPropertyReceiver) obj);
            case 12:
                return com.solravia.mfbtask.addTaskView.CreateNewTaskKt$NewTask$8$2$1$1.headerSemantics((SemanticsPropertyReceiver) obj);
            case 13:
                return com.solravia.mfbtask.addTaskView.CreateNewTaskKt$NewTask$8$2$1$1.onCardClick((CardwithText) obj);
            case 14:
                return com.solravia.mfbtask.addTaskView.CreateNewTaskKt$NewTask$8$2$1$1.buttonSemantics((SemanticsPropertyReceiver) obj);
            case 15:
                return com.solravia.mfbtask.addTaskView.CreateNewTaskKt$NewTask$8$2$1$1$3$5$1$3.fieldSemantics((SemanticsPropertyReceiver) obj);
            default:
                return com.solravia.mfbtask.addTaskView.CreateTaskKt$CreateTask$4$1$1$1.cardSemantics((SemanticsPropertyReceiver) obj);
        }
    }
}
