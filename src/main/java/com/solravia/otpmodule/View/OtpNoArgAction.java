/*
 * Bundles two no-argument OTP callbacks, a no-op and a dismiss, choosing between them by the
 * constructor's index.
 */
package com.solravia.otpmodule.View;

import unnamed.NoArgSupplier;

public final class OtpNoArgAction implements NoArgSupplier {
    public final int index;

    public OtpNoArgAction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return ComposableSingletons$OtpLoginKt$4.doNothing();
            default:
                // Every index except 0 goes to dismiss.
                return OTP$onCreate$1$1$1.dismiss();
        }
    }
}
