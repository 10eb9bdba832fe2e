/*
 * Binds one MutableState to one of nine static handlers chosen by index and runs that handler when
 * invoked. Indices 0 to 5 call handlers in AddChildKt classes, and 6 and 7 call
 * Childern_Details_PageKt$childDetailPage$1 handlers. Any other index runs
 * Childern_Details_PageKt$childDetailPage$1$2$5$2.openDatePicker.
 */
package com.solravia.parentmodule.View.AddChild;

import androidx.compose.runtime.MutableState;

import unnamed.NoArgSupplier;

// Runs one of several callbacks on a single state, chosen by index.
public final class StateAction implements NoArgSupplier {
    public final MutableState state;
    public final int index;
    /**
     * The index is the first constructor parameter, the reverse of the field order.
     */
    public StateAction(int i, MutableState state) {
        this.index = i;
        this.state = state;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (index) {
            case 0: return AddChildKt$AddChild$3$2.dismissErrorMessage(state);
            case 1: return AddChildKt$AddChild$3$2.showErrorFlag(state);
            // Index 2 and the default branch both call an openDatePicker, but on different
            // classes; the index decides which one runs.
            case 2: return AddChildKt$AddChild$3$2.openDatePicker(state);
            case 3: return AddChildKt$AddChild$3$2.dismissErrorPopup(state);
            case 4: return AddChildKt$AddChild$3$2.setFlagTrue(state);
            case 5: return AddChildKt$AddChild$3$2$1$4$2.collapseDropdown(state);
            case 6: return Childern_Details_PageKt$childDetailPage$1.selectMale(state);
            case 7: return Childern_Details_PageKt$childDetailPage$1.selectFemale(state);
            default: return Childern_Details_PageKt$childDetailPage$1$2$5$2.openDatePicker(state);
        }
    }
}
