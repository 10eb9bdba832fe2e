/*
 * No-argument action that holds no references. Kind alone selects one of three OTP layout dialog
 * handlers.
 */
package com.solravia.parentmodule.View.Common;

import unnamed.NoArgSupplier;

public final class OtpLayoutComposable implements NoArgSupplier {
    public final int kind;

    public OtpLayoutComposable(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        Object result;
        // Kinds 0 and 1 reach the confirm and dismiss handlers of one dialog group. Any other
        // value reaches the dismiss handler of a second group.
        switch (this.kind) {
            case 0:
                result = ComposableSingletons$OTPLayoutLoadKt$2.onConfirm();
                break;
            case 1:
                result = ComposableSingletons$OTPLayoutLoadKt$2.onDismiss();
                break;
            default:
                result = ComposableSingletons$OTPLayoutLoadKt$3.onDismiss();
                break;
        }
        return result;
    }
}
