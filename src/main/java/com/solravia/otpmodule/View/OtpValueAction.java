/*
 * Bundles five OTP back, cancel and finish callbacks that share one stored value. The
 * constructor's index picks the target method, and invoke casts that value to the type the chosen
 * method needs.
 */
package com.solravia.otpmodule.View;

import unnamed.NoArgSupplier;

public final class OtpValueAction implements NoArgSupplier {
    public final int index;
    /**
     * invoke casts this to NoArgSupplier for indexes 0 to 3 and to OTP for any other index, so the
     * caller must pair them or invoke throws ClassCastException.
     */
    public final Object value;

    public OtpValueAction(Object obj, int index) {
        this.index = index;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return OTPKt$RenderOTPCompose$5.runOnBackClick((NoArgSupplier) this.value);
            case 1:
                return OtpLoginKt$RenderOTP$8.onCancelClick((NoArgSupplier) this.value);
            case 2:
                return OtpLoginKt$RenderOTP$9.finishPendingLogout((NoArgSupplier) this.value);
            case 3:
                return OtpLoginKt$RenderOTP$9.finishPendingLogoutFromDialog((NoArgSupplier) this.value);
            default:
                // Index 4 and every value outside 0 to 3 reach finishOtp.
                return OTP$onCreate$1$1$1.finishOtp((OTP) this.value);
        }
    }
}
