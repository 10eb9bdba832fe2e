/*
 * Binds an AuthenticationOTPOTP screen and on invoke calls either its onVerify or its onBack
 * static callback, returning the callback's result.
 */
package com.solravia.mfbearnings.View.parent_earnings;

import unnamed.NoArgSupplier;

// Shared lambda class; caseIndex picks which callback runs.
public final class OtpCreateThunk implements NoArgSupplier {
    public final int caseIndex;
    public final AuthenticationOTPOTP otpScreen;

    public OtpCreateThunk(AuthenticationOTPOTP otpScreen, int caseIndex) {
        this.caseIndex = caseIndex;
        this.otpScreen = otpScreen;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return AuthenticationOTPOTP$onCreate$1$1$1.onVerify(otpScreen);
            // Any index other than 0, not just 1, selects onBack.
            default:
                return AuthenticationOTPOTP$onCreate$1$1$1.onBack(otpScreen);
        }
    }
}
