/*
 * Routes a dialog cancel event, such as a back press, together with one captured MutableState to a
 * handler: index 0 goes to AddChildKt$AddChild$3$2.onDatePickerDismissed, any other index to
 * Childern_Details_PageKt$childDetailPage$1.onDatePickerCancel.
 */
package com.solravia.parentmodule.View.AddChild;

import android.content.DialogInterface;

import androidx.compose.runtime.MutableState;

// Forwards a dialog cancel to one of two screens, chosen by index.
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final MutableState state;
    public final int index;
    /**
     * The constructor takes the index first, the reverse of the field order.
     */
    public DialogCancelListener(int i, MutableState state) {
        this.index = i;
        this.state = state;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (index) {
            case 0: AddChildKt$AddChild$3$2.onDatePickerDismissed(state, dialogInterface);
                break;
            default: Childern_Details_PageKt$childDetailPage$1.onDatePickerCancel(state, dialogInterface);
                break;
        }
    }
}
