package com.solravia.otpmodule.ui.theme

import androidx.compose.runtime.Composable
import com.solravia.mdbcommon.theme.CustomTheme

/** The OTP module's screens in the kit's theme (its colours through LocalCustomColors). */
@Composable
fun MdbOTPTheme(content: @Composable () -> Unit) {
    CustomTheme(content = content)
}
