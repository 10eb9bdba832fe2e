/*
 * Lays out a full-width, vertically centred column with a Submit and a Cancel button, padded to
 * stay clear of the navigation bar. Cancel calls a local helper that stores the string "1" under
 * "ISOTPCANCEL" through SharedPreferenceManager.
 */
package com.solravia.parentmodule.View.Common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.solravia.mdbcommon.customComponents.CustomButtonSimple
import com.solravia.mdbcommon.datamanagement.SharedPreferenceManager

@Composable
fun OtpButtons() {

    // The stored value is the string "1", not a boolean, so any code reading this key must compare
    // against that string.
    fun markOtpCancelled() {
        SharedPreferenceManager.set("ISOTPCANCEL", "1")
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding(),

        verticalArrangement = Arrangement.Center, // Center items vertically
        horizontalAlignment = Alignment.CenterHorizontally // Center items horizontally

    ) {
        CustomButtonSimple(
                tag = "btn_submit",
                onClick = { },
                text = "Submit"
            )

        // Cancel sets its own dark blue container colour, the same one the OTP progress ring uses,
        // while Submit keeps CustomButtonSimple's default colour.
        CustomButtonSimple(
            tag = "btn_cancel",
            onClick = { markOtpCancelled() },
            text = "Cancel",
            containerColor = Color(0xFF1E3868),)

    }
}
