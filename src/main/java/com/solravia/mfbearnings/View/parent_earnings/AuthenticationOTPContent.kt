/*
 * Lays out the OTP entry screen as a centered column with a prompt, a PinPad bound to remembered
 * text state, a note about where the code was sent, and a progress ring. The typed digits live
 * only in local state, and nothing in this composable submits or checks them. The caller's padding
 * feeds only the first label's top offset, which moves the content below the app bar.
 */
package com.solravia.mfbearnings.View.parent_earnings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solravia.mdbcommon.customComponents.CustomLabel
import com.solravia.mdbcommon.customComponents.PinPad

@Composable
fun AuthenticationOTPContent(paddingValues: PaddingValues){
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        // remember keeps the entered string across recompositions, and it starts empty each time
        // this composable enters the composition.
        var pinpad = remember {
            mutableStateOf("")
        }

        // Top padding adds 10.dp to the scaffold's top inset, so a 64.dp bar gives 74.dp.
        CustomLabel(tag = "lbl_reguserpass",
            textInp = "Please enter your OTP",
            color = Color.Black,
            fontSize = 20.sp,
            paddingTop = paddingValues.calculateTopPadding() + 10.dp,
            paddingStart = 10.dp,
            paddingEnd = 10.dp,
            align = TextAlign.Center)

        Spacer(modifier = Modifier.height(20.dp))

        // The pad shows pinpad.value, and the lambda writes each reported string back into it
        // while ignoring the Boolean argument.
        PinPad(value = pinpad.value) { it: String, b: Boolean ->
            pinpad.value = it
        }

        Spacer(modifier = Modifier.height(20.dp))

        CustomLabel(tag = "lbl_pin",
            textInp = "For your security, we have sent a OTP to your parent mobile number +65 *********54",
            color = Color.Black,
            fontSize = 14.sp,
            paddingTop = 50.dp,
            paddingStart = 10.dp,
            paddingEnd = 10.dp,
            align = TextAlign.Center)

        Spacer(modifier = Modifier.height(50.dp))

        // The progress lambda always returns 1f, so this determinate indicator draws a full,
        // static ring instead of spinning.
        CircularProgressIndicator(
            progress = {
                1f
            },
            color = Color(0xFF1E3868),
            trackColor = ProgressIndicatorDefaults.circularTrackColor
        )
    }


}
