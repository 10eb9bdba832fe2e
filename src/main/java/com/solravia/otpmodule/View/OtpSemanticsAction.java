/*
 * Bundles two OTP semantics callbacks: invoke casts its argument to a SemanticsPropertyReceiver
 * and passes it to the content or resend button description method that the constructor's index
 * picks.
 */
package com.solravia.otpmodule.View;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import unnamed.Function1;

public final class OtpSemanticsAction implements Function1 {
    public final int index;

    public OtpSemanticsAction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast runs before the switch, so a non-receiver argument throws ClassCastException
        // for both indexes.
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        switch (this.index) {
            case 0:
                return ComposableSingletons$OtpLoginKt$2.applyContentDescription(semanticsPropertyReceiver);
            default:
                return OtpLoginKt$RenderOTP$9.setResendButtonDescription(semanticsPropertyReceiver);
        }
    }
}
