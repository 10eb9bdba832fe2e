/*
 * No-argument action with a single target whose type depends on kind. Kinds 0 and 1 drive the
 * success dialog's open and close handlers, and any other kind requests focus.
 */
package com.solravia.parentmodule.View.AddFund;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

import unnamed.NoArgSupplier;

public final class FundAccountStateAction implements NoArgSupplier {
    /**
     * Typed as Object because its real type depends on kind: a MutableState for kinds 0 and 1, and
     * a FocusRequester for anything else. A mismatch fails at the cast in invoke.
     */
    public final Object target;
    public final int kind;

    public FundAccountStateAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object result;
        // Kind 0 passes the state to openDialog and kind 1 to closeDialog. Any other value casts
        // the target to FocusRequester.
        switch (this.kind) {
            case 0:
                result = SuccessScreenKt$SuccessScreen$5.openDialog((MutableState) this.target);
                break;
            case 1:
                result = SuccessScreenKt$SuccessScreen$5.closeDialog((MutableState) this.target);
                break;
            default:
                result = FundAccountKt$FundAccount$7$3.requestFocus((FocusRequester) this.target);
                break;
        }
        return result;
    }
}
