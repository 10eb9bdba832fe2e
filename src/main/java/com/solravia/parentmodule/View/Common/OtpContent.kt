/*
 * Lays out the OTP entry body: a prompt, a PinPad bound to remembered string state, a notice
 * naming Constants.mobilenumber, a circular timer ring with a time label, and a Resend Code
 * button. Input runs in a loop. PinPad reports each edit to onValueChange, onPinChange writes it
 * into pin_state, and the next recomposition passes pin_state.value back into PinPad. The prompt's
 * top padding comes from the caller's PaddingValues, so the content starts below whatever bar the
 * caller reserves space for. The time label and the resend button are both pulled up by 35dp, so
 * they sit over and just under the 50dp ring.
 */
package com.solravia.parentmodule.View.Common

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solravia.mdbcommon.customComponents.CustomButtonSimple
import com.solravia.mdbcommon.customComponents.CustomLabel
import com.solravia.mdbcommon.customComponents.PinPad
import com.solravia.otpmodule.Constants
import com.solravia.otpmodule.View.formatTime

@Composable
fun OtpContent(paddingValues: PaddingValues) {
    
    // Copies newPin into the state that PinPad reads, so every keystroke recomposes the pad with
    // the new text. The completion flag from PinPad is passed in along with the text.
    fun onPinChange(state: MutableState<String>, newPin: String, boolean: Boolean) {
        state.value = newPin
    }

    Column(
        modifier = Modifier
            .background(Color(0xFFFCFCFC))
            .fillMaxWidth(),

        verticalArrangement = Arrangement.Center, // Center items vertically
        horizontalAlignment = Alignment.CenterHorizontally // Center items horizontally
    ) {

        // The top padding is the caller's top inset plus 10dp. For example, a 64dp inset gives
        // 74dp, so the prompt clears the bar above it.
        CustomLabel(
            tag = "lbl_reguserpass",
            textInp = "Please enter your OTP",
            fontSize = 20.sp,
            color = Color.Black,
            align = TextAlign.Center,
            paddingTop = paddingValues.calculateTopPadding() + 10.dp,
            paddingStart = 10.dp,
            paddingEnd = 10.dp
        )

        // remember keeps this state across recompositions, so typed digits survive redraws. It
        // starts as "123456", and PinPad shows that until it is edited.
        var pin_state = remember {
            mutableStateOf("123456")
        }

        Spacer(modifier = Modifier.height(20.dp)) // Add a vertical spacer of 20dp

        // PinPad is driven by state. It displays only what value holds, so if onPinChange stopped
        // writing pin_state, typed digits would not appear.
        PinPad(
            value = pin_state.value,
            onValueChange = { newPin, completed -> onPinChange(pin_state, newPin, completed) }
        )

        Spacer(modifier = Modifier.height(20.dp))

        // The number is read from Constants each time this body recomposes, so a change there
        // shows only after the next recomposition.
        val text =
            "For your security, we have sent a OTP to your parent mobile number ${Constants.mobilenumber}"

        CustomLabel(
            tag = "lbl_pin",
            textInp = text,
            fontSize = 14.sp,
            color = Color.Black,
            align = TextAlign.Center,
            paddingTop = 50.dp,
            paddingStart = 10.dp,
            paddingEnd = 10.dp
        )


        Spacer(modifier = Modifier.height(10.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // State for the time remaining
            val state_progress = animateFloatAsState(
                targetValue = 0f,
                animationSpec = tween(durationMillis = 300, delayMillis = 50, easing = LinearOutSlowInEasing)
            )

            // scale(-1f, 1f) mirrors the ring horizontally, so progress sweeps the other way. The
            // progress lambda reads state_progress.value when the ring is drawn.
            CircularProgressIndicator(
                progress = { state_progress.value },
                modifier = Modifier
                    .scale(-1f, 1f)
                    .size(50.dp),
                color = Color(0xFF1E3868),
                strokeWidth = 5.dp,
                trackColor = Color(0xFFCCE1FB),
                strokeCap = StrokeCap.Round,
                gapSize = 0.dp,
            )

            // 0L is the time passed to formatTime. The -35dp offset lifts the label up into the
            // 50dp ring, but it still takes up its layout space below the ring.
            Text(
                text = 0L.formatTime(),
                modifier = Modifier.offset(y = -35.dp),
                color = Color(0xFF1E3868),
                fontWeight = FontWeight.Bold,
                fontSize = 10.sp
            )
        }

        // Pulling the button up by the same 35dp closes the gap that the offset label's unused
        // layout space leaves above it.
        CustomButtonSimple(
            tag = "otp_resend_code_btn",
            onClick = { },
            text = "Resend Code",
            containerColor = Color.LightGray,
            offsetY = (-35).dp,)
    }
}
