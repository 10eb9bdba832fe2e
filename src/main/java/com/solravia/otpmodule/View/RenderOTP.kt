package com.solravia.otpmodule.View

import androidx.compose.runtime.Composable
import com.solravia.otpmodule.viewModel.OTPViewModel

/**
 * OtpLogin's OTP step: the MFA challenge, the OTP entry and its check (RenderOTPCompose).
 * [onVerified] runs once the OTP is accepted (and on its Cancel button); [onBack] and [onCancel]
 * are OtpLogin's other exits.
 */
@Composable
fun RenderOTP(
    timerViewModel: TimerViewModel,
    timerViewModelOTP: TimerViewModelOTP,
    privateKey: String,
    publicKey: String,
    onBack: () -> Unit,
    onVerified: () -> Unit,
    onCancel: () -> Unit,
    otpViewModel: OTPViewModel
) {
    RenderOTPCompose(timerViewModel, privateKey, publicKey, onVerified, onCancel, otpViewModel)
}
