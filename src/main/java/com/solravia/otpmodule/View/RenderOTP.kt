package com.solravia.otpmodule.View

import androidx.compose.runtime.Composable
import com.solravia.otpmodule.viewModel.OTPViewModel

/**
 * OtpLogin's OTP step: the MFA challenge, the OTP entry and its check (RenderOTPCompose).
 * [onVerified] runs once the OTP is accepted, [onCancel] when the user leaves the step.
 */
@Composable
fun RenderOTP(
    timerViewModel: TimerViewModel,
    timerViewModelOTP: TimerViewModelOTP,
    privateKey: String,
    publicKey: String,
    onVerified: () -> Unit,
    onCancel: () -> Unit,
    onExpired: () -> Unit,
    otpViewModel: OTPViewModel
) {
    RenderOTPCompose(timerViewModel, privateKey, publicKey, onVerified, onCancel, otpViewModel)
}
