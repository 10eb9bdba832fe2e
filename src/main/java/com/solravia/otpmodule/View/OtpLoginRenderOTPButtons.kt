/*
 * Renders the OTP screen's Submit and Cancel buttons and turns a Submit tap into an MFA token
 * request. The class holds state it is given: each Submit tap writes the non-cancel flag and bumps
 * the attempt counter. It then either raises the expiry popup or encrypts the entered OTP and
 * passes it to the view model. Cancel writes the cancel flag before running the back callback, so
 * the preference always matches the last button pressed.
 */
package com.solravia.otpmodule.View

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solravia.mdbcommon.customComponents.CustomButton
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.mdbcommonotp.CommonStore
import com.solravia.otpmodule.CommonKeyStore
import com.solravia.otpmodule.R
import com.solravia.otpmodule.model.AutenticationRequestModelMFA
import com.solravia.otpmodule.viewModel.OTPViewModel

/**
 * Takes State objects rather than plain values so the click handlers read current values at tap
 * time, and their writes go to the same state objects the caller passed in.
 */
internal class
OtpLoginRenderOTPButtons(
    private val showPopup: State<Boolean>,
    private val otpViewModel: OTPViewModel,
    private val onBackClick: () -> Unit,
    private val counterOTP: MutableState<Int>,
    private val errormsg: MutableState<String>,
    private val isErrorPop: MutableState<Boolean>,
    private val otp: MutableState<String>,
    private val challengeId: MutableState<String>,
    private val challengeCode: MutableState<String>,
    private val isSubmit: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .background(LocalCustomColors.current.screenBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CustomButton(
                id = "btn_submit",
                width = Modifier.Companion.width(140.dp),
                text = dynamicStringResource("SUBMIT", stringResource(R.string.SUBMIT)),
                shape = RoundedCornerShape(25.dp),
                containerColor = LocalCustomColors.current.primaryBlue,
                contentColor = LocalCustomColors.current.ctextcolor,
                isSubmit = isSubmit.value,
                textSize = 16.sp,
                onClick = {
                    SharedPreferenceManager.set("ISOTPCANCEL", "0")

                    counterOTP.value = counterOTP.value + 1

                    if (showPopup.value) {
                        // When showPopup is true the OTP counts as expired, so no request is sent;
                        // only the error text and popup flag change, and the counter has already
                        // gone up.
                        errormsg.value = "OTP Expired."
                        isErrorPop.value = true

                    } else {

                        otp.value

                        // The OTP is encrypted with the Base64-decoded random bytes and the key
                        // agreement held in CommonKeyStore, and the result is sent as idpToken.
                        val enc = encrypt(
                            otp.value,
                            base64StringToByteArray(CommonKeyStore.rand),
                            CommonKeyStore.keyAgreement
                        )
                        // If encryption returns null, nothing is sent, and the tap only changes
                        // the counter and the cancel flag.
                        enc?.let {
                            // The token is read from the MFA-TOKEN preference and force-unwrapped,
                            // so a missing value throws here; the request also carries the shared
                            // cookie.
                            otpViewModel.getAuthTokenMFA(
                                AutenticationRequestModelMFA(
                                    credentialType = "mfa",
                                    challengeId = challengeId.value,
                                    token = SharedPreferenceManager.get("MFA-TOKEN")!!,
                                    challengeCode = challengeCode.value,
                                    idpToken = it
                                ), CommonStore.cookie
                            )
                        }
                        otp.value
                        CommonKeyStore.rand
                        CommonKeyStore.keyAgreement
                    }

                }

            )
            TextButton(
                onClick = { onCancelClick(onBackClick) }) {
                Text(
                    text = dynamicStringResource("Cancel", stringResource(R.string.Cancel)),
                    color = LocalCustomColors.current.primaryDarkBlue
                )
            }

        }
    }

    companion object {
        /**
         * In the companion so it can be called without an instance; the flag is written before
         * onBackClick so it is stored before the callback runs.
         */
        fun onCancelClick(onBackClick: () -> Unit) {
            SharedPreferenceManager.set("ISOTPCANCEL", "1")
            onBackClick()
        }
    }
}
