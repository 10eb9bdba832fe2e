package com.solravia.otpmodule.View

import androidx.compose.runtime.MutableState

internal class

OtpLoginRenderOTPClear(
    private val isErrorPop: MutableState<Boolean>,
    private val otpValue: MutableState<String>,
    private val otp: MutableState<String>
) {
    // Clears the entered OTP while the error popup is shown.
    suspend operator fun invoke() {
        // Nothing is cleared outside the error popup; both holders are emptied together.
        if (isErrorPop.value) {
            otpValue.value = ""
            otp.value = ""
        }
    }
}
