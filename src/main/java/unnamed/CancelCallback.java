/*
 * Cancellation listener that forwards onCancel to one of three handlers, chosen by
 * switching_field, and casts target to the type that handler needs.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.input.internal.HandwritingGestureApi34;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback_androidKt;

public final class CancelCallback implements CancellationSignal.OnCancelListener {


    public final int switching_field;
    public final Object target;

    /**
     * The caller must pair i with a target of the matching type: 0 a ScrollCaptureJob, 1 a
     * TextFieldSelectionManager, anything else a TransformedTextFieldState.
     */
    public CancelCallback(Object function01, int i) {
        this.switching_field = i;
        this.target = function01;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        // A target that does not match its case throws ClassCastException here.
        switch (this.switching_field) {
            case 0:
                ComposeScrollCaptureCallback_androidKt.a((ScrollCaptureJob) this.target);
                return;
            case 1:
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) this.target;
                HandwritingGestureApi34.a(textFieldSelectionManager);
                return;
            default:
                TransformedTextFieldState textFieldState = (TransformedTextFieldState) this.target;
                HandwritingGestureApi34.b(textFieldState);
                return;
        }
    }
}
