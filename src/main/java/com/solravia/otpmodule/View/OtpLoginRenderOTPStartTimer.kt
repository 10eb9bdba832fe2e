package com.solravia.otpmodule.View

import androidx.compose.runtime.MutableState

internal class

OtpLoginRenderOTPStartTimer(
    private val timerViewModelOTP: TimerViewModelOTP,
    private val timerlimit: MutableState<Long>
) {
    // Seeds the OTP timer with the current limit, then starts it.
    suspend operator fun invoke() {
        // This is written before startTimer so the countdown begins from the current limit.
        timerViewModelOTP._timerotp.value = timerlimit.value
        timerViewModelOTP.startTimer()
    }
}
