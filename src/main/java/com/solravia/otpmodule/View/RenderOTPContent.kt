/*
 * Renders the OTP entry screen with Compose: a pin pad, an error label, the destination phone
 * number, a resend timer and button, a note, an expired-code dialog and a loading overlay. All
 * state comes in as MutableState parameters, so the caller owns it and this function only reads
 * and writes it during composition and in callbacks. Two timer view models drive the flow: the OTP
 * timer flow is mirrored into timerLimit, and OtpLogin.isFinish, read on every recomposition,
 * decides whether the resend timer keeps running or the resend button becomes available. A resend
 * requests a new MFA response, reseeds and restarts both timers, and clears the entered code.
 */
package com.solravia.otpmodule.View

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.customComponents.CustomLabel
import com.solravia.mdbcommon.customComponents.DialogWithImage
import com.solravia.mdbcommon.customComponents.PinPad
import com.solravia.mdbcommon.customComponents.PopUpComp
import com.solravia.mdbcommon.customComponents.PopUpCompAdd
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager
import com.solravia.mdbcommon.language.dynamicStringResource
import com.solravia.mdbcommon.theme.AppFonts
import com.solravia.mdbcommon.theme.LocalCustomColors
import com.solravia.mdbcommonotp.CommonStore
import com.solravia.otpmodule.Constants
import com.solravia.otpmodule.R
import com.solravia.otpmodule.viewModel.OTPViewModel

/**
 * Writes to these states, such as clearing otp or toggling isResend, are seen by the caller, and
 * whoever reads that state recomposes.
 */
@Composable
fun RenderOTPContent(
    paddingValues: PaddingValues,
    otp: MutableState<String>,
    isErrorPop: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    timerLimit: MutableState<Long>,
    isResend: MutableState<Boolean>,
    timerViewModel: TimerViewModel,
    timerViewModelOTP: TimerViewModelOTP,
    enableResend: MutableState<Long>,
    counter: MutableState<Long>,
    counterResendOtp: MutableState<Int>,
    maxResend: MutableState<Int>,
    isResendEnabled: MutableState<Boolean>,
    progressFloat: MutableState<Float>,
    isSubmit: MutableState<Boolean>,
    otpViewModel: OTPViewModel,
    logout: () -> Unit,
    popupmessage: MutableState<String>,
    isExpiredPop: MutableState<Boolean>,
    isLoading: MutableState<Boolean>
) {

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves; each emitted value is copied into timerLimit, which the resend handler later
    // writes back into the OTP timer.
    LaunchedEffect(Unit) {
        timerViewModelOTP.get_timerotp().collect { timerValue ->
            timerLimit.value = timerValue
        }
    }

    // Both dialog buttons do the same thing, and isCancelable is false, so the only way out is
    // logout; the dialog stays while isExpiredPop is true and nothing here resets it.
    if (isExpiredPop.value) {
        DialogWithImage(
            title = "Invalid OTP",
            message = popupmessage.value,
            titleColor = LocalCustomColors.current.errorRed,
            popUpType = PopUpComp.WithImageaftertheText,
            buttonComp = PopUpCompAdd.OneButton,
            okButtonName = dynamicStringResource("OK", stringResource(R.string.OK)),
            cancelButtonName = dynamicStringResource("NO", stringResource(R.string.NO)),
            imageSize = 100.dp,
            isCancelable = false,
            imagePainter = { _ ->
                Icon(
                    modifier = Modifier.size(60.dp),
                    painter = painterResource(id = R.drawable.otpexpired),
                    tint = LocalCustomColors.current.primaryBlue,
                    contentDescription = "Error",
                )
            },
            onClickOk = {
                logout()
                if (SharedPreferenceManager.get("ISFROMPENDING") == "true") {
                    // The pending flag is compared as the string "true", so a missing key or any
                    // other value skips setting SHOULDFINISH.
                    SharedPreferenceManager.set("SHOULDFINISH", "true")
                }
            },
            onClickNo = {
                logout()
                if (SharedPreferenceManager.get("ISFROMPENDING") == "true") {
                    SharedPreferenceManager.set("SHOULDFINISH", "true")
                }
            },
            testTag = "otpexpired_error_pop",
            testTagOkButton = "taskdetails_error_pop_ok_btn"
        )

    }

    Column(
        Modifier
            .background(LocalCustomColors.current.screenBackground)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            Modifier
                .background(LocalCustomColors.current.screenBackground)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CustomLabel(
                tag = "lbl_reguserpass",
                textInp = dynamicStringResource("PLEASE_ENTER_YOUR_OTP",
                    stringResource(R.string.PLEASE_ENTER_YOUR_OTP)),
                color = LocalCustomColors.current.primaryBlack,
                align = TextAlign.Center,
                paddingTop = 20.dp + paddingValues.calculateTopPadding(),
                paddingStart = 10.dp,
                paddingEnd = 10.dp,
                textStyle = AppFonts.h6
            )

            // Pin input
            val enteredPin: MutableState<String> = remember { mutableStateOf("") }

            Spacer(modifier = Modifier.height(20.dp))

            // Keyed on isErrorPop, so this reruns whenever the flag changes but clears the code
            // only when it turns true; typing sets the flag back to false, which reruns the effect
            // without clearing anything.
            LaunchedEffect(isErrorPop.value) {
                if (isErrorPop.value) {
                    enteredPin.value = ""
                    otp.value = ""
                }

            }

            // isSubmit follows the code length, for example "12345" gives false and "123456" gives
            // true, and any keystroke hides the error label below.
            PinPad(
                value = otp.value,
                onValueChange = { value, _ ->
                    otp.value = value
                    isSubmit.value = otp.value.length == 6
                    isErrorPop.value = false
                }
            )

            if (isErrorPop.value) {
                Spacer(modifier = Modifier.height(10.dp))
                CustomLabel(
                    tag = "otp_lbl_pin",
                    textInp = errorMessage.value,
                    color = LocalCustomColors.current.errorRed,
                    align = TextAlign.Center,
                    paddingTop = 0.dp,
                    paddingStart = 10.dp,
                    paddingEnd = 10.dp,
                    textStyle = AppFonts.h24
                )
            }

            // Both values are read on every recomposition; the label is shown only when neither is
            // null or empty, and renders as the message, two spaces, then "+<country code>
            // <number>".
            val country_code: String? = SharedPreferenceManager.get("COUNTRY_CODE")
            val mobile_number = Constants.mobilenumber
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 50.dp),
                contentAlignment = Alignment.Center
            ) {
                if (!country_code.isNullOrEmpty() && !mobile_number.isNullOrEmpty()) {
                    CustomLabel(
                        "lbl_pin",
                        dynamicStringResource("OTP_MESSAGE", stringResource(R.string.OTP_MESSAGE)) + "  +$country_code $mobile_number",
                        color = LocalCustomColors.current.primaryBlack,
                        align = TextAlign.Center,
                        paddingTop = 0.dp,
                        paddingStart = 10.dp,
                        paddingEnd = 10.dp,
                        textStyle = AppFonts.h18
                    )
                }
            }
            Spacer(modifier = Modifier.height(14.dp))
            TimerScreen(
                timerViewModel
            )
            Spacer(modifier = Modifier.height(8.dp))

            // The negative offset pulls the button 30dp up toward the timer. The button is enabled
            // only while isResend is true, and the same flag also shows or hides its label, so the
            // button is empty while resend is unavailable.
            TextButton(
                modifier = Modifier
                    .offset(y = (-30.dp))
                    .semantics { contentDescription = "otp_resend_code_btn" },
                onClick = {
                    counterResendOtp.value += 1
                    if (isResend.value) {
                        // The !! throws if no MFA-TOKEN is stored, before any timer is touched.
                        otpViewModel.fetchMFAResponse(
                            SharedPreferenceManager.get("MFA-TOKEN")!!,
                            CommonStore.getCookie()
                        )
                        Log.e(
                            "OTPRESEND",
                            timerViewModel.get_timer().value.toString(),
                        )

                        // Setting isFinish to false makes the block near the end of this function
                        // call startTimer and keep resend off on later recompositions until
                        // isFinish becomes true again.
                        OtpLogin.isFinish = false
                        // Each timer's value is seeded before resetTimer and startTimer are
                        // called: the resend timer with enableResend and the OTP timer with the
                        // last value collected into timerLimit.
                        timerViewModel.get_timer().value = enableResend.value
                        timerViewModelOTP.get_timerotp().value = timerLimit.value
                        timerViewModelOTP.resetTimer()
                        timerViewModel.resetTimer()
                        progressFloat.value = 1f
                        counter.value = enableResend.value
                        timerViewModel.startTimer()
                        timerViewModelOTP.startTimer()
                        isResend.value = false
                        // This length check sees the code as it was before the handler clears otp
                        // at the end, so a full code typed before resending leaves isSubmit true
                        // although the field is then empty.
                        if (otp.value.length == 6) {
                            Log.e("count", "here")
                            isSubmit.value = true
                        } else {
                            isSubmit.value = false
                        }
                    }
                    otp.value = ""
                },
                enabled = isResend.value
            ) {
                if (isResend.value) {
                    CustomLabel(
                        "lbl_resend_code",
                        dynamicStringResource("LABEL_RESEND_CODE",
                            stringResource(R.string.LABEL_RESEND_CODE)),
                        color = LocalCustomColors.current.primaryBlack,
                        align = TextAlign.Center,
                        isBold = false,
                        paddingTop = 0.dp,
                        paddingBottom = 0.dp,
                        textStyle = AppFonts.h6
                    )
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = dynamicStringResource("OTP_NOTE_MSG", stringResource(R.string.OTP_NOTE_MSG)),
                color = LocalCustomColors.current.primaryBlack,
                textAlign = TextAlign.Center,
                style = AppFonts.h13,
            )
        }
        // This block runs in the composition body, not in an effect, so every recomposition calls
        // stopTimer or startTimer again depending on isFinish.
        Log.e("OTPLogin", "${OtpLogin.isFinish}")
        if (OtpLogin.isFinish) {
            timerViewModel.stopTimer()

            // Resend stays available only until the resend limit is exceeded
            if (counterResendOtp.value > maxResend.value) {
                isResendEnabled.value = false
                isResend.value = false
            } else {
                isResend.value = true
                isResendEnabled.value = true
            }
        } else {
            // While the resend timer is still running, resend stays off, which also disables the
            // button and hides its label.
            timerViewModel.startTimer()
            isResend.value = false
        }

        // The dimmed box with a centred spinner is the outer Column's last child, so it is laid
        // out after the screen content; it appears only while isLoading is true.
        if (isLoading.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f))
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = LocalCustomColors.current.primaryBlue)
            }
        }
    }
}
